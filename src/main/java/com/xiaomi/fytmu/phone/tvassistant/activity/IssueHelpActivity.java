/*
 * Feedback screen: the toolbar back icon closes the activity, a counter shows how many of 150
 * characters the suggestion box uses, and the commit button checks only that the suggestion is not
 * empty. If it is not empty, the button shows a success toast and clears both input boxes, and the
 * handler sends the text nowhere. initWidget looks up the views and wires the buttons, while
 * initClick attaches the text watcher. So initClick needs mEtInputSuggestion and mTvCount to have
 * been assigned by initWidget first.
 */
package com.xiaomi.fytmu.phone.tvassistant.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.xiaomi.fytmu.phone.tvassistant.R;
import com.xiaomi.fytmu.phone.tvassistant.base.BaseActivity;

/**
 * @method 问题反馈
 */
public class IssueHelpActivity extends BaseActivity {

    private ImageView mOnBack;
    private TextView mTitle;

    @Override
    protected int getContentId() {
        return R.layout.activity_issue_help;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        mOnBack = findViewById(R.id.toolBar_onBack);
        mOnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mTitle = findViewById(R.id.toolBar_title);
        mEtInputSuggestion = findViewById(R.id.et_input_suggestion);
        mTvCount = findViewById(R.id.tv_count);
        mEtInputContact = findViewById(R.id.et_input_contact);
        Button btnCommit = findViewById(R.id.btn_commit);

        btnCommit.setOnClickListener(

                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // 检查输入框逻辑
                        if (TextUtils.isEmpty(mEtInputSuggestion.getText().toString())) {

                            // An empty suggestion stops here with a prompt asking for an opinion
                            // or suggestion; the contact box is optional and is never checked.
                            Toast.makeText(IssueHelpActivity.this, "请输入您的意见或建议", Toast.LENGTH_SHORT).show();
                        } else {

                            Toast.makeText(IssueHelpActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                            // Clearing the suggestion fires the text watcher added in initClick,
                            // so the counter drops back to 0/150.
                            mEtInputSuggestion.getText().clear();
                            mEtInputContact.getText().clear();
                        }

                    }
                }

        );

        mOnBack.setImageResource(R.drawable.icon_back);
        mTitle.setText("问题反馈");
        mTitle.setTextColor(Color.WHITE);
    }

    @Override
    protected void initClick() {
        super.initClick();

        // 输出请输入内容数目
        mEtInputSuggestion.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The length is counted in chars of the whole current text, so 12 typed characters
                // show "12/150".
                int num = s.toString().length();
                // At 151 or more the counter keeps its last value and a "within 150 characters"
                // toast appears on every further change; the text itself is not cut.
                if (num <= 150) {

                    mTvCount.setText(num + "/150");
                } else {

                    Toast.makeText(IssueHelpActivity.this, "150字以内", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * These fields are declared after the methods but assigned in initWidget, so they are null
     * until it runs.
     */
    private EditText mEtInputSuggestion;
    private TextView mTvCount;
    private EditText mEtInputContact;
}
