/*
 * Empty reply type; the verify call's data carries nothing read here.
 */
package com.app.tangkou.network.result;

public class ModfyPwdVerifyResult {
}
