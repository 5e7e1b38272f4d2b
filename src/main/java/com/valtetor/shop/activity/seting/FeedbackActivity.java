/*
 * Collects feedback text and a contact string from two input fields, checks both on the device,
 * and posts them with the user's identifiers to a feedback endpoint. A submit click runs
 * verifyContext and then verifyContact, and saveFeedBack is called only when both return true. The
 * server's JSON reply is parsed into a Message. When the reply reports success the activity shows
 * its message and closes; otherwise it stays open and shows the message longer.
 */
package com.valtetor.shop.activity.seting;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.valtetor.shop.R;
import com.valtetor.shop.config.AppContext;
import com.valtetor.shop.entity.MsgVo.Message;
import com.valtetor.shop.net.HttpUtil;

import org.apache.http.Header;

public class FeedbackActivity extends Activity {


    Button btn;
    EditText deitText,deitTextContact;
  RelativeLayout exit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_feedback);
        btn=(Button)findViewById(R.id.btn);
        deitText=(EditText)findViewById(R.id.context);
        deitTextContact =(EditText)findViewById(R.id.contact);
        exit = (RelativeLayout) findViewById(R.id.shop_main_head_back);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The && short-circuits, so if the content check fails the contact check never
                // runs and only one toast appears. The values passed on are the untrimmed field
                // texts, while the checks measured trimmed lengths.
                if (verifyContext() && verifyContact()){
                    saveFeedBack(deitText.getText().toString(), deitTextContact.getText().toString());
                }
            }
        });        
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public void saveFeedBack(String context, String contact){
        RequestParams requestParams = new RequestParams();
        // The baseId and userCode values come from app-wide state in AppContext, and sourceType is
        // always the fixed string "1" on this screen.
        requestParams.add("baseId", AppContext.getBaseId());
        requestParams.add("userCode", AppContext.getUserCode());
        requestParams.add("sourceType", "1");
        requestParams.add("feedbackContent" , context);
        requestParams.add("contact", contact);
        // The post returns at once, and the handler below receives the outcome later. Nothing here
        // blocks repeated clicks, so each tap while a request is pending sends another one.
        HttpUtil.getClient().post("http://shop.example/dynamic/saveUserFeedback.htm", requestParams, new BaseJsonHttpResponseHandler<Message>() {
            @Override
            protected Message parseResponse(String rawJsonData, boolean isFailure) {
                // Gson maps the reply body to a Message, which the library then hands to onSuccess
                // or onFailure as the typed response.
                return AppContext.getGson().fromJson(rawJsonData, Message.class);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, Message errorResponse) {
                // Every failure path shows the same generic network-error toast and keeps the
                // screen open, whatever the status code or errorResponse hold.
                Toast.makeText(FeedbackActivity.this, "网络错误，请稍后再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Message response) {
                // An HTTP success can still be a rejection. The Message flag decides, and a
                // rejection keeps the form open so the user can edit and resend.
                if (response.isSuccess()){
                    Toast.makeText(FeedbackActivity.this, response.getMessage(), Toast.LENGTH_SHORT).show();
                    finish();
                }else{
                    Toast.makeText(FeedbackActivity.this, response.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    String context, contact;
    public boolean verifyContact(){
        boolean flag = false;
        // The limits apply to the trimmed text. For example, "  12345  " trims to 5 characters and
        // is rejected as under 6.
        contact = deitTextContact.getText().toString().trim();
        if (contact == null || "".equals(contact)){
            Toast.makeText(FeedbackActivity.this, "请输入您的联系方式", Toast.LENGTH_SHORT).show();
        }else{
            // Both bounds are inclusive: 6 and 20 characters pass, while 5 and 21 are rejected
            // with their own toasts.
            if (contact.length() < 6){
                Toast.makeText(FeedbackActivity.this, "联系信息不能少于6字符", Toast.LENGTH_SHORT).show();
            }else if (contact.length() > 20){
                Toast.makeText(FeedbackActivity.this, "太多了装不下了~", Toast.LENGTH_SHORT).show();
            }else{
                flag =true;
            }
        }
        return flag;
    }

    public boolean verifyContext(){
        boolean flag = false;
        context = deitText.getText().toString().trim();
        if (context == null || "".equals(context)){
            Toast.makeText(FeedbackActivity.this, "请输入要反馈的内容", Toast.LENGTH_SHORT).show();
        }else{
            // Content needs at least 10 characters after trimming and has no upper limit here, so
            // 9 characters fail and 10 pass.
            if (context.length() < 10){
                Toast.makeText(FeedbackActivity.this, "最少输入10字符", Toast.LENGTH_SHORT).show();
            }else{
                flag = true;
            }
        }
        return flag;
    }
}
