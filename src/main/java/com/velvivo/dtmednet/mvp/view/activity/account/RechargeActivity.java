/*
 * Recharge screen flow: the user taps one of six fixed coin amounts and a channel, and the
 * converted price appears once the server rate arrives. The recharge button then places an order
 * through the presenter. Answers return through the get...Success callbacks in order:
 * getRechargeSuccess either finishes at once or asks for a payment page, getAliPaySignInfoSuccess
 * shows that page, and closing it asks for the result handled in getPayPalPaymentResultSuccess.
 * selectedPosition, rate, currency and paymentChannel are shared state that the channel handlers,
 * the amount grid and showPayAmount keep in step. orderBean carries the current order from
 * placement to the result check.
 */
package com.velvivo.dtmednet.mvp.view.activity.account;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity;
import com.velvivo.dtmednet.bean.AccountBean;
import com.velvivo.dtmednet.bean.OrderBean;
import com.velvivo.dtmednet.bean.request.ReqCourseBuyBean;
import com.velvivo.dtmednet.bean.request.ReqPayInfoBean;
import com.velvivo.dtmednet.mvp.contract.account.RechargeContract;
import com.velvivo.dtmednet.mvp.presenter.account.RechargePresenter;
import com.velvivo.dtmednet.mvp.view.adapter.account.RechargeAmountAdapter;
import com.velvivo.dtmednet.mvp.view.dialog.DTCoinInfoDialog;
import com.velvivo.dtmednet.mvp.view.dialog.PayPageDialog;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.utils.ResUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 充值 DT 币
 * The balance always comes from the server. A recharge order is paid only when the server says so:
 * either in the order answer itself or in the payment result asked for after the payment page,
 * which also comes from the server. Anything else counts as unpaid.
 */
public class RechargeActivity extends BaseActivity implements RechargeContract.View {

    @BindView(R.id.recharge_balance_tv)
    public TextView rechargeBalanceTv;
    @BindView(R.id.recharge_tips_iv)
    public ImageView rechargeTipsIv;
    @BindView(R.id.recharge_amount_rv)
    public RecyclerView rechargeAmountRv;
    @BindView(R.id.recharge_pay_amount_tv)
    public TextView rechargePayAmountTv;
    @BindView(R.id.alipay_iv)
    public ImageView alipayIv;
    @BindView(R.id.paypal_iv)
    public ImageView paypalIv;
    @BindView(R.id.recharge_bt)
    public Button rechargeBt;

    /**
     * Set in initView; initData and every click handler call it, so they rely on initView having
     * run.
     */
    private RechargeContract.Presenter mPresenter;
    private RechargeAmountAdapter amountAdapter;
    /**
     * DT coin amounts offered. reqRechargeAmountList asks nothing from the server, so the list is
     * kept here.
     */
    private List<String> amountList = new ArrayList<>(Arrays.asList("10", "50", "100", "200", "500", "1000"));
    /**
     * -1 until an amount is tapped.
     */
    private int selectedPosition = -1;
    /**
     * Payment channel codes as RevenueAdapter reads them: 11 Alipay, 41 PayPal.
     */
    private static final int CHANNEL_ALIPAY = 11;
    private static final int CHANNEL_PAYPAL = 41;
    /**
     * Channel and currency always change together in the click handlers: Alipay goes with CNY and
     * PayPal with USD. The screen starts on Alipay.
     */
    private int paymentChannel = CHANNEL_ALIPAY;
    private String currency = "CNY";
    /**
     * Price of one DT coin in the current currency, from reqRate. Null until the rate arrives.
     */
    private BigDecimal rate;
    /**
     * Set by getRechargeSuccess. The payment page's close callback reads its order number when it
     * runs, so it holds the order placed most recently.
     */
    private OrderBean orderBean;
    /**
     * Kept so that onDestroy can close a payment page still on screen.
     */
    private Dialog payDialog;
    private DTCoinInfoDialog dtCoinInfoDialog;

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initTheme(int theme) {

    }

    @Override
    protected void initView() {
        isRootView = false;
        setTitle(ResUtil.getString(this, R.string.recharge));
        setRight(ResUtil.getString(this, R.string.recharge_details));
        mPresenter = new RechargePresenter(this, this);

        amountAdapter = new RechargeAmountAdapter(amountList, this);
        // Three columns lay the six amounts out in two rows.
        rechargeAmountRv.setLayoutManager(new GridLayoutManager(this, 3));
        rechargeAmountRv.setAdapter(amountAdapter);
        showPayType();
    }

    @Override
    protected void initData() {
        mPresenter.reqDTCoinBalance(LoginUtil.getUserId());
        // The first rate is for CNY, the starting currency.
        mPresenter.reqRate(currency);
    }

    @Override
    protected void initViewListener() {
        setRightOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RechargeActivity.this, BillDetailsActivity.class));
            }
        });
        amountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Indexes amountList; recharge and showPayAmount both read it.
                selectedPosition = position;
                amountAdapter.setPosition(position);
                amountAdapter.notifyDataSetChanged();
                showPayAmount();
            }
        });
    }

    @Override
    protected void process() {

    }

    @OnClick(R.id.recharge_tips_iv)
    public void tips(View view) {
        // A new dialog is made on each tap; the field lets its close button and onDestroy reach
        // the one showing.
        dtCoinInfoDialog = new DTCoinInfoDialog(this, R.style.custom_dialog, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dtCoinInfoDialog.dismiss();
            }
        });
        dtCoinInfoDialog.show();
    }

    @OnClick(R.id.alipay_ll)
    public void alipay(View view) {
        paymentChannel = CHANNEL_ALIPAY;
        currency = "CNY";
        showPayType();
        // The old rate is dropped before the new one is asked for, so a CNY rate is never shown
        // against USD in between. The price stays blank until getRateSuccess.
        rate = null;
        showPayAmount();
        mPresenter.reqRate(currency);
    }

    @OnClick(R.id.paypal_ll)
    public void paypal(View view) {
        paymentChannel = CHANNEL_PAYPAL;
        currency = "USD";
        showPayType();
        // Same reset as in alipay, with the currency swapped.
        rate = null;
        showPayAmount();
        mPresenter.reqRate(currency);
    }

    /**
     * Places the recharge order. The server answers with the order; payment follows in
     * getRechargeSuccess.
     */
    @OnClick(R.id.recharge_bt)
    public void recharge(View view) {
        // -1 means either nothing has been tapped yet or rechargeDone cleared the selection.
        if (selectedPosition < 0) {
            showMessage(ResUtil.getString(this, R.string.pls_select_recharge_amount));
            return;
        }
        ReqCourseBuyBean reqCourseBuyBean = new ReqCourseBuyBean();
        // The amount sent is the coin count itself, e.g. "100", not the converted price; the
        // currency and channel code go with it.
        reqCourseBuyBean.setAmount(new BigDecimal(amountList.get(selectedPosition)));
        reqCourseBuyBean.setCurrency(currency);
        reqCourseBuyBean.setPaymentChannel(paymentChannel);
        mPresenter.reqRecharge(reqCourseBuyBean);
    }

    private void showPayType() {
        // Each icon shows checked only when its channel is the current one.
        alipayIv.setImageResource(paymentChannel == CHANNEL_ALIPAY ? R.mipmap.ic_yes_checked_blue : R.mipmap.ic_no_checked_blue);
        paypalIv.setImageResource(paymentChannel == CHANNEL_PAYPAL ? R.mipmap.ic_yes_checked_blue : R.mipmap.ic_no_checked_blue);
    }

    /**
     * Shows what the chosen amount costs in the current currency, once both the amount and the rate
     * are known.
     */
    private void showPayAmount() {
        // Blanking the field when either part is missing keeps a stale price from showing.
        if (selectedPosition < 0 || rate == null) {
            rechargePayAmountTv.setText("");
            return;
        }
        // Example: amount "50" and rate 0.1415 give 7.0750, which rounds HALF_UP to 7.08 and shows
        // as "USD 7.08". toPlainString keeps scientific notation out.
        BigDecimal amount = new BigDecimal(amountList.get(selectedPosition)).multiply(rate);
        rechargePayAmountTv.setText(currency + " " + amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
    }

    @Override
    public void getRechargeSuccess(OrderBean orderBean) {
        this.orderBean = orderBean;
        // An order the server already reports as paid skips the payment page.
        if (orderBean.isPaid()) {
            rechargeDone();
            return;
        }
        // The payment page is asked from the server for this order.
        ReqPayInfoBean reqPayInfoBean = new ReqPayInfoBean();
        reqPayInfoBean.setOrderNo(orderBean.getOrderNo());
        mPresenter.reqAliPaySignInfo(reqPayInfoBean);
    }

    /**
     * Shows the server's payment page; closing it asks the server whether the order is paid.
     */
    @Override
    public void getAliPaySignInfoSuccess(String orderInfo) {
        // The callback reads orderBean when the page closes, not when the page was created.
        payDialog = new PayPageDialog(this, orderInfo, () -> {
            ReqPayInfoBean reqPayInfoBean = new ReqPayInfoBean();
            reqPayInfoBean.setOrderNo(orderBean.getOrderNo());
            mPresenter.reqPayPalPaymentResult(reqPayInfoBean);
        });
        payDialog.show();
    }

    /**
     * An unpaid order comes back as a server error, which the presenter shows.
     */
    @Override
    public void getPayPalPaymentResultSuccess(Object o) {
        // Whether the raw result means paid is left to PayPageDialog.isPaid.
        if (PayPageDialog.isPaid(o)) {
            rechargeDone();
        } else {
            showMessage(ResUtil.getString(this, R.string.payment_not_completed));
        }
    }

    /**
     * Clears the selection so another recharge needs a fresh tap, blanks the price and reloads the
     * balance.
     */
    private void rechargeDone() {
        showMessage(ResUtil.getString(this, R.string.recharge_success));
        selectedPosition = -1;
        amountAdapter.setPosition(-1);
        amountAdapter.notifyDataSetChanged();
        showPayAmount();
        mPresenter.reqDTCoinBalance(LoginUtil.getUserId());
    }

    @Override
    public void getDTCoinBalanceSuccess(AccountBean accountBean) {
        BigDecimal balance = accountBean.getBalance();
        // A missing balance shows as 0; toPlainString avoids exponent forms such as 1E+3.
        rechargeBalanceTv.setText(balance == null ? "0" : balance.toPlainString());
    }

    @Override
    public void getRateSuccess(String result) {
        // The result must be a decimal string such as "7.2"; new BigDecimal throws
        // NumberFormatException on anything else.
        rate = new BigDecimal(result);
        showPayAmount();
    }

    @Override
    public void getRechargeAmountListSuccess(Object o) {

    }

    @Override
    public void requestError(String msg) {

    }

    @Override
    protected void onDestroy() {
        // The dismiss listener is removed before dismiss, so closing the page here triggers no
        // dismiss callback on a screen that is going away.
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.setOnDismissListener(null);
            payDialog.dismiss();
        }
        if (dtCoinInfoDialog != null && dtCoinInfoDialog.isShowing()) {
            dtCoinInfoDialog.dismiss();
        }
        super.onDestroy();
    }
}
