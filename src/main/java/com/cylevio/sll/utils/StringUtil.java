/*
 * Two string helpers: a numeric comparison of dotted version strings, and a split of a
 * separator-joined list into trimmed, non-blank entries.
 */
package com.cylevio.sll.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class StringUtil {

    /**
     * 比较版本号（如 1.2.10 与 1.3）：当前版本不低于最新版本时返回 true
     */
    public static boolean versionCompare(String current, String latest) {
        String[] cur = current.split("\\.");
        String[] last = latest.split("\\.");
        // Missing parts count as 0, and the first differing part decides. For 1.2.10 against 1.3,
        // the loop stops at 2 < 3 and gives false; 1.0 against 1.0.0 never differs and gives true.
        for (int i = 0; i < Math.max(cur.length, last.length); i++) {
            int c = i < cur.length ? number(cur[i]) : 0;
            int l = i < last.length ? number(last[i]) : 0;
            if (c != l) {
                return c > l;
            }
        }
        return true;
    }

    private static int number(String part) {
        // Non-digits are dropped, so 10-beta reads as 10 and a part with no digits reads as 0.
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /**
     * 按分隔符拆出图片地址，去掉空项；文字为空时返回空列表
     */
    public static List<String> getImgsList(String text, String separator) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(text)) {
            return list;
        }
        // Pattern.quote makes the separator literal, so . or | split as plain characters.
        for (String s : text.split(Pattern.quote(separator))) {
            if (!s.trim().isEmpty()) {
                list.add(s.trim());
            }
        }
        return list;
    }
}
