/*
 * Android activity that adds nothing to Capacitor's BridgeActivity and uses its inherited behavior
 * unchanged.
 */
package com.valvonia.keystone;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
