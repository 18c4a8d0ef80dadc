/*
 * Lets the user type a category name and posts it, with the stored shop id, as JSON to the shop's
 * add_classify endpoint. Tapping the right text view sends the request, and the reply arrives in a
 * Handler on the main looper. On code 200 the activity returns a category bean with result code
 * 201 and closes. Back and the left image instead close with result code 0 and the isAdd flag.
 */
package com.valtavia.jmsxsj.ui.commodity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtavia.jmsxsj.Constants;
import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.base.Base2Activity;
import com.valtavia.jmsxsj.entity.ShangPinResp;
import com.valtavia.jmsxsj.net.HttpUtils;
import com.valtavia.jmsxsj.utils.SharedUtil;
import com.valtavia.jmsxsj.utils.T;

import org.json.JSONException;
import org.json.JSONObject;

public class AddCategory extends Base2Activity {

    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.name_et)
    EditText nameEt;
    /**
     * Returned to the caller under the "isAdd" extra, with result code 0, when the screen is left
     * without adding.
     */
    boolean isAdd = false;
    @Override
    public int setContentViewId() {
        return R.layout.activity_add_category;
    }

    /**
     * The system back key hands back the same result intent as the left image, rather than closing
     * with no extras.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("isAdd",isAdd);
        setResult(0,intent);
        finish();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setEvent() {

    }

    /**
     * Both views share this handler, and the view id decides between leaving and submitting.
     */
    @OnClick({R.id.left_img, R.id.right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_img:
                Intent intent = new Intent();
                intent.putExtra("isAdd",isAdd);
                setResult(0,intent);
                finish();
                break;
            case R.id.right_tv:
                addMoreClassify();
                break;
        }
    }
    /**
     * The caller learns of success only through the 201 result set inside the response callback,
     * not from this method's return.
     */
    private void addMoreClassify() {
        final String name = nameEt.getText().toString();
        // Only an exactly empty string is rejected; a name made of spaces is sent unchanged.
        if (!name.equals("")) {
            JSONObject jsonObject = new JSONObject();
            // If a put throws, the trace is printed and the request still goes out with whatever
            // fields were already set.
            try {
                jsonObject.put("shop_information_id", SharedUtil.getString(mContext, "shop_id"));   //拼凑参数
                jsonObject.put("title", name);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The 7 passed here is the tag checked in handleMessage. A Handler on the main looper
            // makes the callback run on the UI thread, where setResult and finish may be called.
            HttpUtils.getInstance().postJson(Constants.TEST_BASE_URL + "App/shop/add_classify", jsonObject.toString(), 7, new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == 7) {
                        try {
                            JSONObject object = new JSONObject(msg.obj.toString());
                            // Any other code leaves the screen open and shows no message.
                            if (object.optInt("code") == 200) {
                                // The returned bean carries the typed title and the id the
                                // server gave the category.
                                ShangPinResp.DataBeanX.ClassifyBean classifyBean = new ShangPinResp.DataBeanX.ClassifyBean();
                                classifyBean.setTitle(name);
                                classifyBean.setId(object.getJSONObject("data").getString("id"));
                                Intent intent = new Intent();
                                intent.putExtra(Intent.EXTRA_RETURN_RESULT,classifyBean);
                                // Result code 201 is what tells the caller a category was created;
                                // the bean travels under EXTRA_RETURN_RESULT.
                                setResult(201,intent);
                                finish();
                            }
                        } catch (JSONException e) {
                            // A reply that is not JSON, or one lacking the "data" object or its
                            // "id", ends here with a failure toast.
                            e.printStackTrace();
                            T.s("添加失败");
                        }
                    }
                }
            });
        } else {
            // Empty input only shows a prompt toast; no request is sent.
            T.s("请输入内容");
        }
    }
}
