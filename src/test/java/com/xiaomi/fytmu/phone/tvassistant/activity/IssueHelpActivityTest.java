/*
 * Tests the feedback screen: its 150-character counter, the toast when the limit is hit and the
 * back arrow. It also tests the submit rule, which needs a suggestion and then clears both fields.
 */
package com.xiaomi.fytmu.phone.tvassistant.activity;

import android.widget.EditText;
import android.widget.TextView;

import com.xiaomi.fytmu.phone.tvassistant.AppTest;
import com.xiaomi.fytmu.phone.tvassistant.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class IssueHelpActivityTest extends AppTest {

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void counterFollowsTheSuggestionUpTo150() {
        IssueHelpActivity feedback = launch(IssueHelpActivity.class);
        EditText suggestion = feedback.findViewById(R.id.et_input_suggestion);
        TextView count = feedback.findViewById(R.id.tv_count);
        assertEquals("问题反馈", text(feedback.findViewById(R.id.toolBar_title)));

        suggestion.setText("很好玩");
        assertEquals("3/150", text(count));
        // Builds 150 copies of 字 by filling a 150-char array of '\0' and replacing each one.
        suggestion.setText(new String(new char[150]).replace('\0', '字'));
        assertEquals("150/150", text(count));
        // A 151st character is refused: the counter stays at 150/150 and a toast names the limit.
        suggestion.append("字");
        assertEquals("150/150", text(count));
        assertEquals("150字以内", ShadowToast.getTextOfLatestToast());

        click(feedback.findViewById(R.id.toolBar_onBack));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void submitNeedsASuggestionAndThenClearsTheForm() {
        IssueHelpActivity feedback = launch(IssueHelpActivity.class);
        EditText suggestion = feedback.findViewById(R.id.et_input_suggestion);
        EditText contact = feedback.findViewById(R.id.et_input_contact);

        // A contact alone is not enough, and the refused submit leaves what was typed in place.
        contact.setText("qq 123");
        click(feedback.findViewById(R.id.btn_commit));
        assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast());
        assertEquals("qq 123", text(contact));

        suggestion.setText("多一些发型");
        click(feedback.findViewById(R.id.btn_commit));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // A successful submit empties both fields, and the counter follows the cleared suggestion
        // back to 0/150.
        assertEquals("", text(suggestion));
        assertEquals("", text(contact));
        assertEquals("0/150", text(feedback.findViewById(R.id.tv_count)));
    }
}
