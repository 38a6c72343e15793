package com.cylevio.sll.bean;

import java.io.Serializable;

public class QuestionInfo implements Serializable {
    private String id;
    private String question;

    public String getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }
}
