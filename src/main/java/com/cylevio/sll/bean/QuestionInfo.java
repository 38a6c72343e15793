/*
 * Serializable holder for one quiz question, filled by MessageApi through Gson.
 */
package com.cylevio.sll.bean;

import java.io.Serializable;

public class QuestionInfo implements Serializable {
    private String question;

    public String getQuestion() {
        return question;
    }
}
