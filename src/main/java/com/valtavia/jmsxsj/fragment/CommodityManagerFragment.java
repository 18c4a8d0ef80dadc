/*
 * Manages a shop's commodity screen. A left-hand category list sits beside a tabbed ViewPager of
 * three page fragments. initView builds both, then fetches the categories. The fixed 折扣, 热销 and
 * 店家推荐 rows are placed before the server's active categories. Category taps, tab switches and the
 * mode buttons all go through sendDataToFragment to whichever page is stored in mFragmentListener.
 * classifyId and showMore are the state sent on each call. changeStatus flips between the default
 * mode (-2) and the batch-management mode (-1), where the page fragment handles shelving and
 * unshelving. Moving a category up is sent to the server first, and the local list is only swapped
 * once the server returns code 200.
 */
package com.valtavia.jmsxsj.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.valtavia.jmsxsj.Constants;
import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.adapter.CommodityTypeAdapter;
import com.valtavia.jmsxsj.adapter.FragmentPageAdapter;
import com.valtavia.jmsxsj.base.BaseFragment;
import com.valtavia.jmsxsj.callback.SendDataFragmentListener;
import com.valtavia.jmsxsj.callback.ShopCallBack;
import com.valtavia.jmsxsj.entity.BaseResp;
import com.valtavia.jmsxsj.entity.ShangPinResp;
import com.valtavia.jmsxsj.fragment.commodity.Commodity1Fragment;
import com.valtavia.jmsxsj.fragment.commodity.Commodity2Fragment;
import com.valtavia.jmsxsj.fragment.commodity.Commodity3Fragment;
import com.valtavia.jmsxsj.net.HttpUtils;
import com.valtavia.jmsxsj.ui.commodity.AddCategory;
import com.valtavia.jmsxsj.ui.commodity.AddOrEditCommodity;
import com.valtavia.jmsxsj.ui.commodity.SerchCommodityActivity;
import com.valtavia.jmsxsj.utils.L;
import com.valtavia.jmsxsj.utils.RequestBodyUtil;
import com.valtavia.jmsxsj.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 商品管理 fragment
 */
public class CommodityManagerFragment extends BaseFragment {
    /*左侧list*/
    @BindView(R.id.left_recyclerview)
    RecyclerView leftRecyclerview;
    @BindView(R.id.serch_iv)
    ImageView serchIv;//搜索
    @BindView(R.id.cancel_tv)
    TextView cancelTv;//取消
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpage)
    ViewPager viewPager;

    @BindView(R.id.add_tv)
    TextView addTv;//添加单个
    @BindView(R.id.piliang_tv)
    TextView piliangTv;//批量管理⚡
    @BindView(R.id.xiajia_tv)
    TextView xiajiaTv;//下架
    @BindView(R.id.shangjia_tv)
    TextView shangjiaTv;//上架

    /**
     * Built in initView with the three page fragments; the third argument, 2, is passed through to
     * FragmentPageAdapter as given.
     */
    FragmentPageAdapter pagerAdapter;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Backs the left list; indexes 0 to 2 are always the three fixed rows after a successful load,
     * and server categories follow from index 3.
     */
    List<ShangPinResp.DataBeanX.ClassifyBean> typeList = new ArrayList<>();
    /**
     * The fragment and mFragmentListener always point at the same page. Every page fragment must
     * implement SendDataFragmentListener, or the casts below throw ClassCastException.
     */
    Fragment fragment;//记录选中的fragment
    CommodityTypeAdapter commodityTypeAdapter;
    /**
     * Holds "zhekou", "rexiao" or "tuijian" for the fixed rows, or the server id for any other
     * row; it stays "" until the first load or tap.
     */
    public String classifyId = "";//当前选中的分类

    SendDataFragmentListener mFragmentListener;
    public String shopId = "";
    /**
     * Only changeStatus writes this, so it always matches the visible button set and is the mode
     * sent to the pages.
     */
    public int showMore = -2;//展示方式 // -2  默认----顾客购买页面  -1  展示全部可购买页面

    public CommodityManagerFragment() {
    }
    /**
     * 初始化view
     */
    @Override
    protected void initView() {
        // shopId must be read before getNetDate, because the request body carries it.
        shopId = SharedUtil.getString(mContext,"shop_id");
        leftRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        commodityTypeAdapter = new CommodityTypeAdapter(mContext, typeList, myCallback);
        leftRecyclerview.setAdapter(commodityTypeAdapter);

        fragmentList.add(new Commodity1Fragment());
        fragmentList.add(new Commodity2Fragment());
        fragmentList.add(new Commodity3Fragment());
        //关联 tablayout 与 viewpager
        tabLayout.setupWithViewPager(viewPager, false);
        pagerAdapter = new FragmentPageAdapter(fragmentList, getChildFragmentManager(),2);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(2);//三页都保留：标签监听先于翻页调用选中的页
        // Every tab switch drops back to default mode before the new page gets the current
        // category. So a page never starts in batch mode.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                L.i("onTabSelected-----------" + tab.getPosition());
                changeStatus(-2);
                fragment = fragmentList.get(tab.getPosition());
                mFragmentListener = (SendDataFragmentListener) fragment;
                // classifyId is the category shown selected on the left: 折扣 after the first
                // load, then the last one tapped.
                sendDataToFragment(showMore,classifyId);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //最初fragment
        fragment = fragmentList.get(0);
        // Sets up the first page as the target before the network reply arrives. The reply's
        // sendDataToFragment then reaches page 0 even if no tab event has fired.
        mFragmentListener = (SendDataFragmentListener) fragment;
        //获取网络请求，设置数据
        getNetDate();
    }

    /**
     * 状态改变，
     *
     * @param mode // -2  默认----顾客购买页面，显示三个按钮，搜索，添加⚡，管理⚡
     *             -1  展示全部可购买页面，显示 取消，上架，下架按钮
     */
    public void changeStatus(int mode) {
        // Any value other than -2 takes the batch branch, so passing 0 behaves like -1. Both
        // branches refresh the adapter so category rows redraw in the matching mode.
        if (mode == -2) {
            showMore = -2;
            commodityTypeAdapter.setManager(false);
            commodityTypeAdapter.notifyDataSetChanged();
            serchIv.setVisibility(View.VISIBLE);
            cancelTv.setVisibility(View.GONE);
            xiajiaTv.setVisibility(View.GONE);
            shangjiaTv.setVisibility(View.GONE);
            addTv.setVisibility(View.VISIBLE);
            piliangTv.setVisibility(View.VISIBLE);
        } else {
            showMore = -1;
            commodityTypeAdapter.setManager(true);
            commodityTypeAdapter.notifyDataSetChanged();
            serchIv.setVisibility(View.GONE);
            cancelTv.setVisibility(View.VISIBLE);
            xiajiaTv.setVisibility(View.VISIBLE);
            shangjiaTv.setVisibility(View.VISIBLE);
            addTv.setVisibility(View.GONE);
            piliangTv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * 获取网络数据请求,获取并更新左侧列表tpye数据
     */
    private void getNetDate() {
        JSONObject object = new JSONObject();
        try {
            object.put("shop_information_id", shopId);
            object.put("type", "zhekou");
            // The 34 passed here must equal the msg.what checked in handleMessage. The handler is
            // built on the main looper, so the reply is handled on the UI thread and can touch the
            // adapter directly.
            HttpUtils.getInstance().postJson(Constants.TEST_BASE_URL + "App/shop/shop_head", object.toString(), 34,
                    new Handler(Looper.getMainLooper()) {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            if (msg.what == 34) {
                                try {
                                    JSONObject jsonObject = new JSONObject(msg.obj.toString());
                                    // On any code other than 200, typeList and the selection are
                                    // left as they were. A JSONException only prints its stack
                                    // trace.
                                    if (jsonObject.optInt("code") == 200) {
                                        // Clearing first keeps a reload from duplicating rows. The
                                        // three fixed rows then take positions 0 to 2, which
                                        // myCallback relies on to map those positions to fixed
                                        // keys.
                                        typeList.clear();
                                        JSONArray jsonArray=jsonObject.getJSONObject("data").getJSONArray("classify");
                                        ShangPinResp.DataBeanX.ClassifyBean zhekou = new ShangPinResp.DataBeanX.ClassifyBean();
                                        zhekou.setTitle("折扣");
                                        zhekou.setShopType(1);
                                        zhekou.setId("折扣");
                                        typeList.add(zhekou);

                                        ShangPinResp.DataBeanX.ClassifyBean rexiao = new ShangPinResp.DataBeanX.ClassifyBean();
                                        rexiao.setTitle("热销");
                                        rexiao.setShopType(2);
                                        rexiao.setId("热销");
                                        typeList.add(rexiao);

                                        ShangPinResp.DataBeanX.ClassifyBean tuijian = new ShangPinResp.DataBeanX.ClassifyBean();
                                        tuijian.setTitle("店家推荐");
                                        tuijian.setShopType(3);
                                        tuijian.setId("店家推荐");
                                        typeList.add(tuijian);

                                        for(int i=0;i<jsonArray.length();i++){
                                            ShangPinResp.DataBeanX.ClassifyBean type= new ShangPinResp.DataBeanX.ClassifyBean();
                                            // Only entries whose status string is "1" are shown.
                                            // For example, a reply with three entries where the
                                            // second has status "0" yields a list of 3 + 2 = 5
                                            // rows.
                                            if(jsonArray.getJSONObject(i).getString("status").equals("1")){
                                                type.setId(jsonArray.getJSONObject(i).getString("id"));
                                                type.setTitle(jsonArray.getJSONObject(i).getString("title"));
                                                type.setSort(jsonArray.getJSONObject(i).getString("sort"));
                                                typeList.add(type);
                                            }
                                        }
                                        commodityTypeAdapter.setSelectPosition(0);
                                        commodityTypeAdapter.notifyDataSetChanged();
                                        // Selection and classifyId are reset to the first fixed
                                        // row after each load. Row 0 is always 折扣 at this point.
                                        classifyId = "zhekou";
                                        sendDataToFragment(-2,classifyId);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_commodity_manager;
    }

    /**
     * 按钮的点击事件
     *
     * @param view
     */
    @OnClick({R.id.serch_iv, R.id.cancel_tv, R.id.shangjia_tv,  R.id.add_tv, R.id.piliang_tv,R.id.xiajia_tv, R.id.add_classify_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.serch_iv: //搜索
                Intent intent = new Intent(mContext, SerchCommodityActivity.class);
                intent.putExtra("showtype","bianji");
                startActivity(intent);
                break;
            case R.id.cancel_tv:
                changeStatus(-2);
                // showMore has just been set by changeStatus, so the page receives the new mode
                // together with the unchanged category.
                sendDataToFragment(showMore,classifyId);
                break;
            case R.id.piliang_tv:
                changeStatus(-1);
                sendDataToFragment(showMore,classifyId);
                break;
            case R.id.shangjia_tv:
                // Shelving and unshelving are delegated to the currently shown page. The null
                // check only matters before initView has assigned a listener.
                if(mFragmentListener!=null){
                    mFragmentListener.shangjia();
                }
                break;
            case R.id.xiajia_tv:
                if(mFragmentListener!=null){
                    mFragmentListener.xiajia();
                }
                break;

            case R.id.add_tv:
                startActivity(new Intent(mContext, AddOrEditCommodity.class));
                break;
            case R.id.add_classify_tv:
                // The 101 here must match the requestCode tested in onActivityResult.
                startActivityForResult(new Intent(mContext, AddCategory.class), 101);
                break;

            default:
                break;
        }
    }

    /**
     * 点击左侧type
     */
    private ShopCallBack myCallback = new ShopCallBack() {//按钮点击回调事件
        @Override
        public void myOnclicks(View view, int position) {
            // Fixed rows send English keys rather than their stored ids (折扣, 热销, 店家推荐). Server
            // rows send their own id, so tapping row 4 sends typeList.get(4).getId().
            if (position == 0) {
                classifyId = "zhekou";
            } else if (position == 1) {
                classifyId = "rexiao";
            } else if (position == 2) {
                classifyId = "tuijian";
            } else {
                classifyId = typeList.get(position).getId();
            }
            // A category tap always returns to the first tab and page. classifyId is set before
            // the page change, so any tab-selected callback that fires during it already sends the
            // new category.
            tabLayout.setScrollPosition(0, 0, true);
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            viewPager.setCurrentItem(0);
            fragment = fragmentList.get(0);
            mFragmentListener = (SendDataFragmentListener) fragment;
            sendDataToFragment(showMore,classifyId);
        }

        @Override
        public void onUp(View view, int position) {
            // The adapter reports which row's up action was pressed. The server request goes out
            // first, and the local swap only happens in its success callback.
            paiXu(position);
        }
    };

    /**
     * 排序操作
     *
     * @param position 交换这个位置的数据
     */
    private void paiXu(int position) {
        JSONObject object = new JSONObject();
        try {
            object.put("shop_information_id", shopId);
            // Unlike the tap handler, this sends the row's stored id. For a fixed row that is its
            // Chinese title string, not the English key.
            object.put("type", typeList.get(position).getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        retrofitRequestInterface.paiXuCaoZuo(RequestBodyUtil.getBody(object.toString())).enqueue(new Callback<BaseResp>() {
            @Override
            public void onResponse(Call<BaseResp> call, Response<BaseResp> response) {
                if (response.body() != null && response.body().getCode() == 200) {
                    swapWithPrevious(position);
                }
            }

            @Override
            public void onFailure(Call<BaseResp> call, Throwable t) {

            }
        });
    }

    //交换相邻两个position的数据
    private void swapWithPrevious(int position) {
        // position must be at least 1, since row position - 1 is read. For example, with [A,B,C,D]
        // and position 3, the steps give [A,B,C,C], then [A,B,C], then [A,B,D,C].
        Log.i("result", "执行到此-------" +position + "---------" + (position - 1));
        ShangPinResp.DataBeanX.ClassifyBean bean = typeList.get(position - 1);
        ShangPinResp.DataBeanX.ClassifyBean bean2 = typeList.get(position);
        typeList.remove(position);
        typeList.add(position, bean);
        typeList.remove(position - 1);
        typeList.add((position - 1), bean2);
        commodityTypeAdapter.notifyDataSetChanged();
    }

    /**
     * 向各个fragment发送数据的接口
     *
     * @param mode                     // -2  默认----顾客购买页面，显示三个按钮，搜索，添加⚡，管理⚡
     *                               //        -1  展示全部可购买页面，显示 取消，上架，下架按钮
     * @param classify 分类
     */
    public void sendDataToFragment(int mode, String classify) {
        // This is a no-op until a page has been assigned. It only reaches the page currently held
        // in mFragmentListener; the other two pages get nothing.
        if (mFragmentListener != null) {
            mFragmentListener.onTypeClick(mode,classify);
        }
    }

    /**
     * 添加了分类之后的回调
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        L.i("CommodityManagerFragment:requestCode="+requestCode+"    resultCode="+resultCode);
        // Only a result of 201 from the request 101 launch adds a row. The new category is
        // appended after all existing rows without re-sorting, and the selection is not changed.
        if(requestCode==101&&resultCode==201){
            L.i("新增类别返回");
            ShangPinResp.DataBeanX.ClassifyBean bean = data.getParcelableExtra(Intent.EXTRA_RETURN_RESULT);
            typeList.add(bean);
            commodityTypeAdapter.notifyDataSetChanged();
        }
    }
}
