/*
 * Stand-in for the MegLive liveness SDK's PromptUtil (com.megvii.meglive_sdk.util), which no registry
 * serves. The prompts the stand-in FmpColorfulActivity shows, by number: 0 before the steps, 1 as
 * each step starts, 2 while it ends, 3 when all are done.
 */
package com.megvii.meglive_sdk.util;

public class PromptUtil {
    private static final String[] PROMPTS = {"请将正脸置于框内", "请保持正脸不动", "检测中，请继续保持", "检测完成"};

    public static String getPrompt(int index) {
        return PROMPTS[index];
    }
}
