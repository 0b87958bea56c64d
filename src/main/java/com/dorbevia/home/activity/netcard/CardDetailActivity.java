/*
 * Lists the units returned for MyApplication.farmId, each with its devices and their card details,
 * and lets the user open the bind screen or a card page per device. loadData refills cardList in
 * place, so the CardAdapter created over that list only needs notifyDataSetChanged. Each unit row
 * builds a nested DeviceAdapter over its own device list, which starts collapsed and is toggled by
 * tapping the row header. Data is fetched in onCreateView and again in every onResume, so coming
 * back from CardBindActivity reloads the list. The EventBus subscriber only sets refreshPending,
 * and a successful load clears it.
 */
package com.dorbevia.home.activity.netcard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import app.bar.TitleBar;

import app.net.DialogJsonCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.MyApplication;
import com.base.ui.activity.BaseAppActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.home.R;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dorbevia.home.bean.card.NetCardBean;

import event2.ApiResult;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import org.simple.eventbus.Subscriber;

@Route(path = "/home/CardDetailActivity")
public class CardDetailActivity extends BaseAppActivity {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.multiStateView)
    public MultiStateView multiStateView;
    public LinearLayoutManager layoutManager;
    public CardAdapter adapter;
    /**
     * Passed to CardAdapter once in onCreateView; loadData clears and refills this same instance
     * instead of assigning a new list.
     */
    public List<NetCardBean.DataBean> cardList = new ArrayList<>();
    /**
     * Last response body from loadData; null until the first successful load.
     */
    public NetCardBean netCardData;

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public int setStatusBarColor() {
        return R.color.colorTheme;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_card_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(CardDetailActivity.this);
    }

    public final void initTitle() {
        // Header with the theme background, white text, the wkcz string as its title and no back
        // icon.
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(R.color.white))
                .setTitle(getResources().getString(R.string.wkcz))
                .createPresenter();
    }

    @Override
    public void onCreateView() {
        initTitle();
        if (multiStateView != null) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        }
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {

            }
        });
        if (multiStateView != null) {
            // The content state is set synchronously, before loadData's request has returned, so
            // the loading state is replaced at once.
            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        }
        layoutManager = new LinearLayoutManager(this);
        adapter = new CardAdapter(CardDetailActivity.this, cardList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // onResume also calls loadData, so this fetch and the resume fetch can both run when the
        // screen opens.
        loadData();
    }

    // 复制到剪切板
    public static void copyToClipboard(Context context, String text) {
        // Replaces the system clipboard's primary clip with text as plain text under a fixed
        // label.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("HSFAppDemoClip", text);
        clipboard.setPrimaryClip(clip);
    }


    /**
     * Requests the card list with farmId and AuthCode as parameters. On success the body's data
     * list replaces cardList's contents, and an error leaves the current list untouched.
     */
    public void loadData() {
        GetRequest<NetCardBean> getRequest = OkGo.<NetCardBean>get(MyApplication.appHelper.farmNetCardUrl)
                .tag(this)
                .params("farmId", MyApplication.farmId)
                .params("AuthCode", MyApplication.authCode);
        getRequest.execute(new DialogJsonCallback<NetCardBean>(this) {
            @Override
            public void onError(Response<NetCardBean> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<NetCardBean> response) {
                netCardData = response.body();
                // Clearing before addAll keeps rows from piling up across repeated loads, e.g. 3
                // units loaded twice still show as 3.
                cardList.clear();
                cardList.addAll(netCardData.getData());
                adapter.notifyDataSetChanged();
                refreshPending = false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches each time the screen comes back, which picks up a binding just made, since
        // CardBindActivity finishes on success.
        loadData();
    }

    public boolean refreshPending = false;

    @Subscriber(tag = "CardDetailActivity")
    public void onEventBusMessage(ApiResult msg) {
        switch (msg.getCode()) {
            case 1:
                refreshPending = true;
                break;
        }
    }

    /**
     * Copies code to the clipboard, then asks WeChat to open the release build of a mini program
     * at a path that carries code as cardNum, e.g. code "123" gives
     * "pages/index/card/wk?cardNum=123".
     */
    public final void openMiniProgram(String code) {
        copyToClipboard(this, code);
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        req.path = "pages/index/card/wk?cardNum=" + code;////拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    //---------------------------------添加适配器-开始---------------------------------------------
    public class CardAdapter extends BaseAdapter<NetCardBean.DataBean> {
        /**
         * Each item is one unit, and its row embeds a second RecyclerView that lists that unit's
         * devices.
         */
        public CardAdapter(Context context, List<NetCardBean.DataBean> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_card;
        }

        @Override
        public void toBindEmptyViewHolder(ViewHolder holder) {
            holder.setText(R.id.tv_empty, "");
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, List<NetCardBean.DataBean> list) {
            // A non-recyclable holder is never reused for another position, so a nested list and
            // its expanded state are not carried over to a different unit.
            holder.setIsRecyclable(false);
            final NetCardBean.DataBean netcardBean = list.get(position);
            holder.setText(R.id.tv_name, netcardBean.getUnitName());
            final LinearLayout linLayout = holder.getView(R.id.lin_t);
            LinearLayout linTip = holder.getView(R.id.lin_tip);
            // The tip shows if at least one device has status 3, e.g. statuses [1, 3, 2] show it
            // while [1, 2] or an empty device list hide it.
            boolean isWarning = false;
            for (NetCardBean.DataBean.DeviceBean devicebean : netcardBean.getDevice()) {
                if (devicebean.getStatus() == 3) {
                    isWarning = true;
                }
            }
            if (isWarning) {
                linTip.setVisibility(View.VISIBLE);
            } else {
                linTip.setVisibility(View.GONE);
            }
            final ImageView iv = holder.getView(R.id.iv);//设置小箭头
            final RecyclerView subRecyclerView = holder.getView(R.id.sRV);//设置viewgroup
            // Every bind starts collapsed, so the check below always picks the right arrow, and a
            // rebind such as after notifyDataSetChanged collapses an expanded unit.
            subRecyclerView.setVisibility(View.GONE);
            if (subRecyclerView.getVisibility() == View.GONE) {
                iv.setImageResource(R.mipmap.arr_right);
            } else {
                iv.setImageResource(R.mipmap.arr_down);
            }
            // Tapping the header toggles the nested list and keeps the arrow in step: right when
            // hidden, down when shown.
            linLayout.setOnClickListener(new View.OnClickListener() {//设置隐藏实现
                @Override
                public void onClick(View v) {
                    if (subRecyclerView.getVisibility() == View.GONE) {//判断窗口隐藏
                        subRecyclerView.setVisibility(View.VISIBLE);
                        iv.setImageResource(R.mipmap.arr_down);
                    } else {
                        subRecyclerView.setVisibility(View.GONE);
                        iv.setImageResource(R.mipmap.arr_right);
                    }
                }
            });
            // A new layout manager and DeviceAdapter are created on every bind, over the unit's
            // own device list.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CardDetailActivity.this);
            List<NetCardBean.DataBean.DeviceBean> devices = netcardBean.getDevice();
            DeviceAdapter childAdapter = new DeviceAdapter(CardDetailActivity.this, devices);
            subRecyclerView.setLayoutManager(linearLayoutManager);
            subRecyclerView.setAdapter(childAdapter);

        }
    }

    /**
     * Binds one device row: warning icon, name, display number, card line with its detail texts,
     * and two actions whose targets depend on whether a card is bound and on the card info type.
     */
    public class DeviceAdapter extends BaseAdapter<NetCardBean.DataBean.DeviceBean> {

        public DeviceAdapter(Context context, List<NetCardBean.DataBean.DeviceBean> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_card_child;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<NetCardBean.DataBean.DeviceBean> list) {
            final NetCardBean.DataBean.DeviceBean devicebean = list.get(position);
            ImageView iv_warning = holder.getView(R.id.iv_warning);
            TextView tv_cz = holder.getView(R.id.tv_cz);
            if (devicebean.getStatus() == 3) {
                iv_warning.setVisibility(View.VISIBLE);
            } else {
                iv_warning.setVisibility(View.GONE);
            }
            // Both an empty name and the literal text "null" show as "--".
            if (devicebean.getName().equals("") || devicebean.getName().equals("null")) {
                holder.setText(R.id.tv_name, "--");
            } else {
                holder.setText(R.id.tv_name, devicebean.getName());
            }
            holder.setText(R.id.tv_dv, getResources().getString(R.string.wk_sbbh) + devicebean.getDisplayNo());
            String netCard = getResources().getString(R.string.wk_bh);
            String btn_ = "";
            // With no card bound, the card line gets the wk_xg text appended, the action reads
            // wk_bd and tv_cz is hidden; otherwise the card number is appended and the action
            // reads wk_xg.
            if (devicebean.getNetCard() == null || devicebean.getNetCard().equals("")) {
                netCard += getResources().getString(R.string.wk_xg);
                btn_ = getResources().getString(R.string.wk_bd);
                tv_cz.setVisibility(View.GONE);
            } else {
                netCard += devicebean.getNetCard();
                btn_ = getResources().getString(R.string.wk_xg);
                Timber.e("调试1" + devicebean.getNetCardInfo());

                // With no card info, or info of type -1, only the bare wk_syll and wk_yxq labels
                // show and tv_cz stays hidden. Otherwise getExpiryDate and getLeftFlow are
                // appended, e.g. 512 shows as the wk_syll text followed by "512MB".
                if (devicebean.getNetCardInfo() == null || devicebean.getNetCardInfo().equals("null") || devicebean.getNetCardInfo().getType() == -1) {
                    holder.setText(R.id.tv_syll, getResources().getString(R.string.wk_syll));
                    holder.setText(R.id.tv_yxq, getResources().getString(R.string.wk_yxq));
                    tv_cz.setVisibility(View.GONE);
                } else {
                    holder.setText(R.id.tv_yxq, getResources().getString(R.string.wk_yxq) + devicebean.getNetCardInfo().getExpiryDate());
                    holder.setText(R.id.tv_syll, getResources().getString(R.string.wk_syll) + devicebean.getNetCardInfo().getLeftFlow() + "MB");
                    tv_cz.setVisibility(View.VISIBLE);

                }
            }
            holder.setText(R.id.tv_card, netCard);
            final TextView tv_bind = holder.getView(R.id.tv_bind);
            tv_bind.setText(btn_);
            // Opens CardBindActivity with type 0 when no card is bound and type 1 otherwise,
            // passing the device id as a string in dvId; that screen reads these back into
            // bindType and deviceId.
            tv_bind.setOnClickListener(new View.OnClickListener() {//修改绑定
                @Override
                public void onClick(View v) {
                    if (devicebean.getNetCard() == null || devicebean.getNetCard().equals("")) {
                        ARouter.getInstance().build("/home/CardBindActivity")
                                .withString("title", getResources().getString(R.string.wk_bdwk))
                                .withString("dvId", "" + devicebean.getId())
                                .withInt("type", 0)
                                .navigation();
                    } else {
                        ARouter.getInstance().build("/home/CardBindActivity")
                                .withString("title", getResources().getString(R.string.wk_xgwk))
                                .withString("dvId", "" + devicebean.getId())
                                .withInt("type", 1)
                                .navigation();
                    }

                }
            });
            // Routes by card info type: 1 opens the web view route with the card number, 2 opens
            // the device route with iccid and display number, and any other type does nothing. The
            // checks first stop with a toast if no card is bound, or silently if there is no card
            // info.
            tv_cz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (devicebean.getNetCard() == null || devicebean.getNetCard().equals("")) {
                        showToast("请先绑定物联网卡!");
                        return;
                    }
                    if (devicebean.getNetCardInfo()==null){
                        return;
                    }
                    if (devicebean.getNetCardInfo().getType() == 1) {
                        ARouter.getInstance().build("/home/WebViewNetCardActivity")
                                .withString("title", devicebean.getName())
                                .withString("cardNum", "" + devicebean.getNetCard())
                                .navigation();

                    } else if (devicebean.getNetCardInfo().getType() == 2) {
                        ARouter.getInstance().build("/device/NetCardActivity")
                                .withString("iccid", devicebean.getNetCard())
                                .withString("dvNum", devicebean.getDisplayNo())
                                .navigation();
                    }
                }
            });
        }
    }

}
