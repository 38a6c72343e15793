/*
 * Title-only screen whose constructor passes its title to TitleActivity.
 */
package com.cylevio.sll.ui.communityfragment.exchange.fuli;

import com.cylevio.sll.base.TitleActivity;

/** 有奖答题 */
public class AnswerQuestionsActivity extends TitleActivity {
    public AnswerQuestionsActivity() {
        super("有奖答题");
    }
}
