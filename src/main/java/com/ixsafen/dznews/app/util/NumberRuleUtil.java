package com.ixsafen.dznews.app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Short display forms of counts: below 10000 the plain number, then "万" and "亿" with one
 * decimal, e.g. 12345 gives "1.2万" and 250000000 gives "2.5亿".
 */
public class NumberRuleUtil {

    private static final long TEN_THOUSAND = 10000L;
    private static final long HUNDRED_MILLION = 100000000L;

    /**
     * 点赞、收藏、评论等数量
     */
    public static String commonRule(long count) {
        if (count < 0) {
            count = 0;
        }
        if (count < TEN_THOUSAND) {
            return String.valueOf(count);
        }
        if (count < HUNDRED_MILLION) {
            return oneDecimal(count, TEN_THOUSAND) + "万";
        }
        return oneDecimal(count, HUNDRED_MILLION) + "亿";
    }

    /**
     * 话题参与人数, shown inside the attend_count_list text; same rule as commonRule.
     */
    public static String topicRule(long count) {
        return commonRule(count);
    }

    /**
     * Rounds down to one decimal and drops a trailing ".0", so 10000 gives "1" and 15999 "1.5".
     */
    private static String oneDecimal(long count, long unit) {
        BigDecimal value = new BigDecimal(count).divide(new BigDecimal(unit), 1, RoundingMode.DOWN);
        return value.stripTrailingZeros().toPlainString();
    }
}
