/*
 * Shows a shop's reviews and lets the merchant reply to one of them. initData reads shop_id, uid
 * and token from SharedUtil and then fetches. Every filter change sets the shared type string and
 * calls getNetData again; the check box, the radio group and onTypeClick (from the host, through
 * ToFragmentListener) all do this. Each response replaces the adapter's rows and relabels the
 * radio buttons with counts. Tapping a row saves its index in position and opens
 * ReplyEvaluateActivity with request code 1, and a result code of 11 writes the returned reply
 * onto that row.
 */
package com.valtavia.jmsxsj.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.adapter.EvaluateManagerAdapter;
import com.valtavia.jmsxsj.base.BaseFragment;
import com.valtavia.jmsxsj.callback.ToFragmentListener;
import com.valtavia.jmsxsj.entity.PingJiaResp;
import com.valtavia.jmsxsj.ui.shop.ReplyEvaluateActivity;
import com.valtavia.jmsxsj.utils.JsonUtils;
import com.valtavia.jmsxsj.utils.L;
import com.valtavia.jmsxsj.utils.RequestBodyUtil;
import com.valtavia.jmsxsj.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EvaluateManageFragment extends BaseFragment implements ToFragmentListener {
    @BindView(R.id.quanbu_tv)
    RadioButton quanbuTv;
    @BindView(R.id.zuixin_tv)
    RadioButton zuixinTv;
    @BindView(R.id.haoping_tv)
    RadioButton haopingTv;
    @BindView(R.id.zhongping_tv)
    RadioButton zhongpingTv;
    @BindView(R.id.chaping_tv)
    RadioButton chapingTv;
    @BindView(R.id.zkpjnr_check_box)
    CheckBox zkpjnrCheckBox;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.commentRadioGroup)
    RadioGroup commentRadioGroup;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    /**
     * Rows shown by the adapter. getNetData may swap in the response's own list object, so the
     * adapter is handed the current reference through setList every time.
     */
    List<PingJiaResp.DataBean.ListBean> list = new ArrayList<>();
    EvaluateManagerAdapter adapter;
    /**
     * Request parameters sent by getNetData. type holds the current filter code, and whichever
     * control set it last wins.
     */
    int page = 1;
    String type = "0";
    /**
     * Index of the row whose reply screen is open. onItemClick sets it, and onActivityResult reads
     * it to pick the row that gets the reply.
     */
    private int position = 0;
    /**
     * Session values loaded in initData. getNetData sends them as they are, so a request made
     * before initData sends empty strings.
     */
    String shop_id = "";
    String uid = "";
    String token = "";

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_evaluate_manager;
    }

    @Override
    protected void initView() {
        adapter = new EvaluateManagerAdapter(mContext,list,myOnclick);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(adapter);
        // Checking the box sends type "2" and unchecking sends "0", so either action replaces any
        // filter chosen in the radio group.
        zkpjnrCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked){
                type = "2";
                getNetData();
            }else {
                type = "0";
                getNetData();
            }
        });
        commentRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            onFilterChecked(checkedId);
        });
    }

    @Override
    protected void initData() {
        shop_id = SharedUtil.getString(mContext,"shop_id");
        uid = SharedUtil.getString(mContext,"uid");
        token = SharedUtil.getString(mContext,"token");
        getNetData();
    }

    /**
     * 商家评论列表
     */
    private void getNetData() {
        // Both callbacks call closeDialog, so the dialog closes on success, on an error status and
        // on failure alike.
        showDialog();
        // The JSON body carries shop_id, uid, token, page and type. Retrofit's enqueue runs the
        // call in the background and returns the callback on the main thread, so views can be
        // touched directly.
        retrofitRequestInterface.business_evaluate(RequestBodyUtil.getBody(JsonUtils.addJson_business_evaluate(shop_id,uid,token,page,type))).enqueue(new Callback<PingJiaResp>() {
            @Override
            public void onResponse(Call<PingJiaResp> call, Response<PingJiaResp> response) {
                closeDialog();
                if (response.isSuccessful()){
                    // isSuccessful accepts any 2xx code, but this check narrows it to exactly 200.
                    // For example, a 204 ends in the empty-list branch.
                    if(response.code() == 200){
                        PingJiaResp resp = response.body();
                        if (resp != null){
                            // A null list keeps the rows already shown, but the count labels below
                            // are still refreshed.
                            if (resp.getData().getList() != null){
                                list.clear();
                                list = resp.getData().getList();
                                adapter.setList(list);
                                adapter.notifyDataSetChanged();
                            }
                            String count = resp.getData().getCount();//全部
                            String praise = resp.getData().getPraise();//好评
                            String z_praise = resp.getData().getZ_praise();//中评
                            String c_praise = resp.getData().getC_praise();//差评
                            // An empty or null count shows 0: "12" gives 全部(12), and null gives
                            // 全部(0). zuixinTv gets no count and keeps its label.
                            quanbuTv.setText(TextUtils.isEmpty(count)?"全部(0)":"全部("+count+")");
                            haopingTv.setText(TextUtils.isEmpty(praise)?"好评(0)":"好评("+praise+")");
                            zhongpingTv.setText(TextUtils.isEmpty(z_praise)?"中评(0)":"中评("+z_praise+")");
                            chapingTv.setText(TextUtils.isEmpty(c_praise)?"差评(0)":"差评("+c_praise+")");
                        }else {
                            // A non-200 status, an empty body or a network failure clears the rows
                            // so stale reviews are not shown. The count labels keep their previous
                            // text.
                            list.clear();
                            adapter.setList(list);
                            adapter.notifyDataSetChanged();
                        }
                    }else {
                        list.clear();
                        adapter.setList(list);
                        adapter.notifyDataSetChanged();
                    }
                }else {
                    list.clear();
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                }
            }
            @Override
            public void onFailure(Call<PingJiaResp> call, Throwable t) {
                closeDialog();
                list.clear();
                adapter.setList(list);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Maps each radio button to a type code and refetches. Any other id leaves type unchanged and
     * sends no request.
     */
    public void onFilterChecked(int id) {
        switch (id) {
            case R.id.quanbu_tv:
                type = "0";
                getNetData();
                break;
            case R.id.zuixin_tv:
                type = "3";
                getNetData();
                break;
            case R.id.haoping_tv:
                type = "4";
                getNetData();
                break;
            case R.id.zhongping_tv:
                type = "5";
                getNetData();
                break;
            case R.id.chaping_tv:
                type = "6";
                getNetData();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        L.i("requestCode="+requestCode);
        L.i("resultCode="+resultCode);
        // Only the reply screen's result (request 1, result 11) is handled, and all other results
        // are ignored.
        if (requestCode == 1 && resultCode == 11) {
            String reply = data.getStringExtra("content");
            if (!TextUtils.isEmpty(reply)){
                L.i("回复内容="+reply);
            }
            // The reply is stored on the row saved in position, even when reply is empty.
            list.get(position).setSjhf(reply);
            // The whole list is re-given and redrawn so the edited row shows its new reply.
            adapter.setList(list);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Row tap handler given to the adapter. Its position parameter hides the field, so the field
     * is set through EvaluateManageFragment.this.
     */
    EvaluateManagerAdapter.MyOnclick myOnclick = new EvaluateManagerAdapter.MyOnclick() {
        @Override
        public void onItemClick(int type, View v, int position) {
            EvaluateManageFragment.this.position = position;
            Intent intent = new Intent(mContext, ReplyEvaluateActivity.class);
            // The tapped row's comment_id is the only extra sent to the reply screen.
            String comment_id = list.get(position).getComment_id();
            intent.putExtra("comment_id",comment_id);
            L.e("发送的id="+comment_id);
            startActivityForResult(intent,1);//跳到回复评论
        }
    };

    /**
     * The host passes an index here. 0 shows the filter bar and sends type "0", 1 hides it and
     * sends type "1", and any other index does nothing.
     */
    @Override
    public void onTypeClick(int position, String result) {
        L.e("收到的position="+position);
        if(position == 0){
            titleLayout.setVisibility(View.VISIBLE);//全部区域标签选择布局可见
            type = "0";
            getNetData();
        } else if(position == 1){
            titleLayout.setVisibility(View.GONE);//全部区域标签选择布局不可见
            type = "1";
            getNetData();
        }
    }
}
