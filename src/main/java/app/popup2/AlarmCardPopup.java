/*
 * Shows a full-width bottom sheet of alarm cards, one row per device with its name, number,
 * network card number and two lines of network card info. The constructor builds the popup. The
 * inflate callback then creates the adapter over the shared cards list. show() refills that same
 * list, notifies the adapter and opens the sheet, so it relies on that callback having already
 * run. Each row's button uses the card info type to pick, through ARouter, either a web view or a
 * query screen. A static clipboard helper is also kept here.
 */
package app.popup2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.home.R;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dorbevia.home.bean.card.AlarmCardDown;

import java.util.ArrayList;
import java.util.List;

import popup.PopupBuilder;

public class AlarmCardPopup {
    private PopupBuilder popup;

    private Context context;
    private View anchorView;

    private RecyclerView recyclerView;
    private ImageView cancelIcon;

    private AlarmCardAdapter cardAdapter;
    private LinearLayoutManager layoutManager;

    private boolean popupShown = false;

    /**
     * Owned by the popup and handed to the adapter once; show() edits it in place so the adapter
     * keeps working on the same list.
     */
    List<AlarmCardDown.DataBean> cards = new ArrayList<>();

    public AlarmCardPopup(Context context) {
        this.context = context;
        initPopup(context);
    }

    public void dismiss() {
        popup.dismiss();
    }


    private void initPopup(Context context) {
        // Width -1 and height -2 are Android's MATCH_PARENT and WRAP_CONTENT, so the sheet spans
        // the window and fits its rows.
        popup = PopupBuilder.create()
                .setContext(context)
                .setContentView(R.layout.pop_alarm)
                .setWidth(-1)
                .setHeight(-2)
                .setOnViewListener(new PopupBuilder.InflateListener() {
                    @Override
                    public void onInflate(View contentView, PopupBuilder popup) {
                        bindViews(contentView);
                    }
                })
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setAnimationStyle(R.style.MyBottomPopAnim)
                .apply();
    }

    private void bindViews(View contentView) {
        recyclerView = contentView.findViewById(R.id.recyclerView);
        // The adapter is given the cards field, which show() later refills in place before
        // notifying.
        cardAdapter = new AlarmCardAdapter(context, cards);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(cardAdapter);

        cancelIcon = contentView.findViewById(R.id.iv_cancel);
        cancelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Passing the cards field itself would leave it empty, because clear() runs before addAll(). A
     * null list throws from addAll().
     */
    public void show(View anchorView, List<AlarmCardDown.DataBean> cards) {
        this.anchorView = anchorView;
        this.cards.clear();
        this.cards.addAll(cards);
        cardAdapter.notifyDataSetChanged();
        // The data is in place and notified before the sheet opens, so it appears already filled.
        popup.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Inner and non-static so that row buttons can call the outer dismiss().
     */
    public class AlarmCardAdapter extends BaseAdapter<AlarmCardDown.DataBean> {

        public AlarmCardAdapter(Context context, List<AlarmCardDown.DataBean> cards) {
            super(context, cards);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_alarm_pop;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<AlarmCardDown.DataBean> cards) {
            AlarmCardDown.DataBean item = cards.get(position);
            TextView tv_title = holder.getView(R.id.textView);
            TextView tv_number = holder.getView(R.id.textView2);
            Button bt_open = holder.getView(R.id.button);
            TextView tv_cardnum = holder.getView(R.id.textView3);
            TextView tv_alarmday = holder.getView(R.id.textView5);
            TextView tv_unit= holder.getView(R.id.textView6);
            tv_title.setText("设备名称：" + item.getName());
            tv_number.setText("设备编号：" + item.getDisplayNo());

            tv_cardnum.setText("网卡编号：" + item.getNetCard());


            // Both info lines and the button handler read getNetCardInfo(), so every card is
            // expected to carry it.
            tv_unit.setText(item.getNetCardInfo().getMsg());


            tv_alarmday.setText(item.getNetCardInfo().getCodeText());


            String netCard = item.getNetCard();
            bt_open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 1 opens the web page route with the device name and card number and
                    // leaves the sheet open. Type 2 opens the query route with the card and device
                    // numbers and closes the sheet. Any other type does nothing.
                    if (item.getNetCardInfo().getType()==1){
                        //内置网页打开
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/home/WebViewNetCardActivity")
                                .withString("title", item.getName())
                                .withString("cardNum", netCard)
                                .navigation();
                    }else if (item.getNetCardInfo().getType()==2){
                        //内置查询
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/device/NetCardActivity")
                                .withString("iccid", netCard)
                                .withString("dvNum", item.getDisplayNo())
                                .navigation();
                        dismiss();
                    }

                }
            });

        }
    }

    /**
     * Puts text on the system clipboard as a plain-text clip; the string passed to newPlainText is
     * only the clip's label.
     */
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("HSFAppDemoClip", text);
        clipboard.setPrimaryClip(clip);
    }

    private void openMiniProgram(String netCard) {
        copyToClipboard(context, netCard);
        IWXAPI weixinApi = WXAPIFactory.createWXAPI(context,
                "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        String path = "pages/index/card/wk?cardNum="+netCard;  // 拉起小程序页面的可带参路径
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.
                MINIPTOGRAM_TYPE_RELEASE;

        weixinApi.sendReq(req);
    }

}
