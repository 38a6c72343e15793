/*
 * Base activity for screens that have only a toolbar with a title and a back action. Subclasses
 * pick the title and an optional layout through the super constructor. onCreate inflates the
 * layout, finds the toolbar by id, sets its title and routes its back click to finish.
 */
package com.cylevio.sll.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.cylevio.sll.R;
import com.cylevio.sll.view.CustomToolBarView;

/**
 * 只有标题栏的页面：标题 + 返回
 */
public class TitleActivity extends AppCompatActivity implements CustomToolBarView.OnGoBackClickListener {
    private final String title;
    private final int layout;

    /**
     * Android creates activities through a no-argument constructor, so subclasses need one that
     * calls this with a fixed title.
     */
    public TitleActivity(String title) {
        this(title, R.layout.activity_plain);
    }

    public TitleActivity(String title, int layout) {
        this.title = title;
        this.layout = layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Whatever layout is used must contain a CustomToolBarView with id ctbv, or the lookup
        // below returns null.
        setContentView(layout);
        CustomToolBarView ctbv = findViewById(R.id.ctbv);
        ctbv.setTextTitleName(title);
        ctbv.setOnGoBackClickListener(this);
    }

    @Override
    public void onGoBack(View v) {
        // Going back only closes this activity; no result is set.
        finish();
    }
}
