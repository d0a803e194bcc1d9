/*
 * Drives a group red packet form in which the user enters an amount and a packet count, picks a
 * greeting, and sends the packet through RedPacketSender. Two text watchers re-check the amount
 * and count on every edit against minAmount, maxAmount and a stored count limit. Each failed check
 * paints the fields red and opens the popup tip, and only a passing check enables the send button.
 * The packet has three modes. In random mode the typed amount is the total. In normal mode it is
 * the amount per packet and is multiplied by the count. In member mode a result from
 * RPGroupMemberActivity locks the count at 1. randomMode, memberSelected, packetCount and
 * savedAmount/savedCount are shared by the click handler, the watchers and onActivityResult, and
 * onCreate must fill redPacketInfo before initViews reads it.
 */
package app.core;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivatia.sunlogin.entity.EntityUtils;
import com.ralnebex.redpacketsdk.bean.RPUserBean;
import com.ralnebex.redpacketsdk.bean.RedPacketInfo;
import com.ralnebex.redpacketui.R;
import com.ralnebex.redpacketui.ui.activity.RPGroupMemberActivity;

import java.util.ArrayList;

/**
 * context, redPacketInfo, minAmount, maxAmount, hints, hintIndex, clickedView, formatMoney,
 * setLoading, hideKeyboard and resetState are used here without being declared, so they come from
 * BaseFragment3.
 */
public class GroupChatPacketFragment extends BaseFragment3 {
    /**
     * 群成员个数
     */
    public TextView groupCountView;
    /**
     * 金额标签
     */
    public TextView totalMoneyView;
    /**
     * 金额
     */
    public EditText moneyAmountEdit;
    /**
     * 数量
     */
    public EditText moneyCountEdit;
//    专属红包时接收人的姓名
    public TextView receiveNameView;
    /**
     * 红包总金额显示
     */
    public TextView moneyView;

    /**
     * Its clickability is switched only through setPutButtonEnabled, apart from the direct
     * setClickable(false) after a send.
     */
    public Button putMoneyButton;
    /**
     * 数量及单位view
     */
    public TextView moneyCountView, countUnitView, moneyUnitView;
    /**
     * 红包个数
     */
    public int packetCount = 1;
    /**
     * Set only when the send button is clicked, from the trimmed amount text; the animation
     * listener below declares a local of the same name, which hides this field inside that
     * callback.
     */
    public String amountText;
    /**
     * 祝福语
     */
    public EditText greetingsEdit;
    /**
     * 弹窗
     */
    public View popLayout;
    /**
     * 弹窗内容
     */
    public TextView popupMsgView;
    /**
     * 切换红包类型
     */
    public TextView changeTypeView;
    /**
     * 规则提示
     */
    public TextView typeInfoView;
    /**
     * 红包类型图标
     */
    public ImageView randomIconView;
    /**
     * 标志是拼手气还是普通红包
     */
    public boolean randomMode = true;

    /**
     * 金额切换view
     */
    public View moneyAmountLayout;

    /**
     * 群成员
     */
    public ArrayList<RPUserBean> groupMembers;
    /**
     * 专属对象
     */
    public RPUserBean selectedMember;
    /**
     * 是否是专属模式
     */
    public boolean memberSelected = false;

//    记录切换到专属前的金额以及数量
    public String savedAmount = "";
    /**
     * Both start empty and are written only when the member list is opened while not already in
     * member mode, so the values typed before the first member pick survive any number of later
     * picks.
     */
    public String savedCount = "";

    /**
     * Puts all six amount and count texts back to black. Both watchers call it in
     * beforeTextChanged, so red error colouring from an earlier edit is cleared before
     * onTextChanged re-validates and maybe paints it red again.
     */
    public static void applyBlackTextColors(GroupChatPacketFragment groupChatPacketFragment, Context context) {
        groupChatPacketFragment.moneyAmountEdit.setTextColor(ContextColors.getColor(context, R.color.text_black));
        groupChatPacketFragment.moneyCountEdit.setTextColor(ContextColors.getColor(context, R.color.text_black));
        groupChatPacketFragment.totalMoneyView.setTextColor(ContextColors.getColor(context, R.color.text_black));
        groupChatPacketFragment.moneyUnitView.setTextColor(ContextColors.getColor(context, R.color.text_black));
        groupChatPacketFragment.moneyCountView.setTextColor(ContextColors.getColor(context, R.color.text_black));
        groupChatPacketFragment.countUnitView.setTextColor(ContextColors.getColor(context, R.color.text_black));
    }

    /**
     * Static, but it reads the fragment's context and views, so it only works after initViews has
     * bound them. It disables sending and reddens the amount input, its label and its unit; the
     * count texts are left alone.
     */
    public static void showAmountError(GroupChatPacketFragment groupChatPacketFragment) {
        groupChatPacketFragment.setPutButtonEnabled(false);
        groupChatPacketFragment.moneyAmountEdit.setTextColor(ContextColors.getColor(groupChatPacketFragment.context, R.color.money_red_light));
        groupChatPacketFragment.totalMoneyView.setTextColor(ContextColors.getColor(groupChatPacketFragment.context, R.color.money_red_light));
        groupChatPacketFragment.moneyUnitView.setTextColor(ContextColors.getColor(groupChatPacketFragment.context, R.color.money_red_light));
    }

    /**
     * Count counterpart of showAmountError: disables the button and reddens the count input, label
     * and unit, with the same precondition that the views are bound.
     */
    public static void showCountError(GroupChatPacketFragment groupChatPacketFragment) {
        groupChatPacketFragment.setPutButtonEnabled(false);
        groupChatPacketFragment.moneyCountEdit.setTextColor(ContextColors.getColor(groupChatPacketFragment.context, R.color.money_red_light));
        groupChatPacketFragment.moneyCountView.setTextColor(ContextColors.getColor(groupChatPacketFragment.context, R.color.money_red_light));
        groupChatPacketFragment.countUnitView.setTextColor(ContextColors.getColor(groupChatPacketFragment.context, R.color.money_red_light));
    }

    @Override
    public final View getTargetView() {
        // getView() is null until the fragment's view exists, so this must only be called after
        // the layout has been inflated.
        return getView().findViewById(R.id.target_layout);
    }

    @Override
    public final int getLayoutId() {
        // The layout must contain every id that initViews looks up, because each findViewById
        // result is used without a null check.
        return R.layout.rp_fragment_group_chat_packet;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments redPacketInfo keeps whatever value the base gave it, yet initViews
        // reads redPacketInfo.C at once.
        if (getArguments() != null) {
            redPacketInfo = getArguments().getParcelable("money_info");
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Send path. It ignores rapid repeats when ClickGuard.isFastClick reports true, then
        // re-checks the amount before building the packet.
        if (v.getId() == R.id.btn_group_put_money) {
            if (ClickGuard.isFastClick()) return;
            hideKeyboard();
            amountText = EntityUtils.getTrimmedText(moneyAmountEdit);
            // The count edit is parsed directly here, and packetCount is overwritten with the
            // result.
            packetCount = Integer.valueOf(moneyCountEdit.getText().toString());
            String greetingsText = EntityUtils.getTrimmedText(greetingsEdit);

            if (TextUtils.isEmpty(amountText)) {
                showTip(context.getString(R.string.input_money_amount));
                return;
            }
            // The checks run in order: empty text, then a value of zero or less, then the
            // per-packet cap, each showing its own tip and stopping the send.
            if (Double.valueOf(amountText) <= 0) {
                showTip(context.getString(R.string.input_money_zero));
                return;
            }
            // The typed amount is always divided by the count here, whatever the mode. Example:
            // 300 over 3 packets gives 100, which is compared with maxAmount.
            if (Double.valueOf(amountText) / packetCount > maxAmount) {
                showTip(String.format(context.getResources().getString(R.string.input_money_limited), formatMoney(maxAmount)));
                return;
            }
            // 判断祝福语是否为空，如果为空，就加载默认的祝福语
            if (TextUtils.isEmpty(greetingsText)) {
                // The hint is set to hints[0] in initViews, and the hint-cycling button changes
                // the text, not the hint, so the fallback is always hints[0].
                greetingsText = greetingsEdit.getHint().toString();
            }
            // Every \n and \r is removed before the greeting is stored in redPacketInfo.n.
            redPacketInfo.n = greetingsText.replaceAll("\n|\r", "");

            String moneyType;
            double amount;
            // Member mode takes precedence over randomMode. Random sends the typed total as it is,
            // while normal treats the input as the per-packet amount: 5.00 with 4 packets sends
            // 20.00.
            if (memberSelected) {
                moneyType = "member";
                amount = Double.valueOf(amountText);
                // selectedMember is set in the same branch of onActivityResult that sets
                // memberSelected, so it is present whenever this line runs; its field d is copied
                // into redPacketInfo.e.
                redPacketInfo.e = selectedMember.userId;
            } else if (randomMode) {
                moneyType = "rand";
                amount = Double.valueOf(amountText);
            } else {
                moneyType = "avg";
                amount = Double.valueOf(amountText) * packetCount;
            }
            // The formatted total, the mode string and the count are written into m, B and t just
            // before the object is handed to RedPacketSender.
            redPacketInfo.m = formatMoney(amount);
            redPacketInfo.B = moneyType;
            redPacketInfo.t = packetCount;
            new RedPacketSender(context, this).send(redPacketInfo);
            // The button is recorded as clickedView and made unclickable. It becomes clickable
            // again only when setPutButtonEnabled(true) is called, which happens when a watcher
            // passes validation.
            setLoading(true);
            clickedView = putMoneyButton;
//            点击事件禁用
            putMoneyButton.setClickable(false);
            // Returning here skips the other id checks. The later branches have no return, but
            // their ids differ, so at most one of them matches.
            return;
        }
        if (v.getId() == R.id.btn_layout) {
            String hint;
            // Cycles through hints. With three hints, clicks show hints[0], hints[1], hints[2];
            // the fourth finds hintIndex 3, resets to 0, shows hints[0] and leaves hintIndex at 1.
            if (hintIndex < hints.length) {
                hint = hints[hintIndex];
                hintIndex++;
            } else {
                hintIndex = 0;
                hint = hints[0];
                hintIndex++;
            }
            greetingsEdit.setText(hint);
        }
        if (v.getId() == R.id.tv_change_type) {
            // The flag flips together with the amount conversion and the relabelling when the
            // animation ends, so a send or a second switch before then sees the old mode and amount.
            // 金额区域平移动画
            ObjectAnimator translationAnimation = ObjectAnimator.ofFloat(moneyAmountLayout,
                    "translationX", moneyAmountLayout.getWidth(), 0);
            // The amount area slides in from its own width back to 0 over 300 ms.
            translationAnimation.setDuration(300);
            translationAnimation.start();
            // The listener is added after start(), but the end callback fires only when the 300 ms
            // run finishes, so it is still delivered.
            translationAnimation.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    randomMode = !randomMode;
                    String amountText = moneyAmountEdit.getText().toString();
                    String countText = moneyCountEdit.getText().toString();
                    if (!TextUtils.isEmpty(amountText) && !TextUtils.isEmpty(countText)) {
                        double amount = Double.valueOf(amountText);
                        double count = Integer.valueOf(countText);
                        // An empty check earlier guards only against blank text, so a count of 0
                        // is treated as 1 to keep the division below finite.
                        if (count == 0) {
                            count++;
                        }
                        // Uses the new mode. Switching to random turns a per-packet 2.50 with
                        // count 4 into a total of 10.00; switching to normal turns 10.00 into
                        // 2.50. The setText re-runs the amount watcher on the new value.
                        double tempMoney = randomMode ? amount * count : amount / count;
                        String result = formatMoney(tempMoney);
                        moneyAmountEdit.setText(result);
                    }

                    if (randomMode) {
                        totalMoneyView.setText(context.getString(R.string.group_money_total));
                        randomIconView.setVisibility(View.VISIBLE);
                        typeInfoView.setText(context.getString(R.string.group_rule_tips_random));
                        changeTypeView.setText(context.getString(R.string.group_change_normal));
                    } else {
                        totalMoneyView.setText(context.getString(R.string.group_money_every));
                        randomIconView.setVisibility(View.GONE);
                        typeInfoView.setText(context.getString(R.string.group_rule_tips_normal));
                        changeTypeView.setText(context.getString(R.string.group_change_random));
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

        }
        if (v.getId() == R.id.layout_members) {
            // Skipped when already in member mode, because then the fields hold the locked "1" and
            // the cleared amount rather than the user's own values.
            if (!memberSelected) {
//                如果当前所选的不是专属，记录当前所选的金额和数量数据
                savedAmount = moneyAmountEdit.getText().toString();
                savedCount = moneyCountEdit.getText().toString();
            }
            Intent intent = new Intent(context, RPGroupMemberActivity.class);
            // The current member list is sent along and returned by the activity. Request code 1
            // is the one onActivityResult checks.
            intent.putExtra("group_id", redPacketInfo.z);
            intent.putParcelableArrayListExtra("group_members", groupMembers);
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public final void initViews(View view, Bundle savedInstanceState) {
        // The base setup runs first, before any view lookups here.
        super.initViews(view, savedInstanceState);
        popLayout = view.findViewById(R.id.pop_layout);
        popupMsgView = view.findViewById(R.id.tv_popup_msg);
        randomIconView = view.findViewById(R.id.iv_random_icon);

        groupCountView = view.findViewById(R.id.tv_group_count);
        // A C value of zero or less hides the member count; otherwise C is formatted into the
        // group_member_count text.
        if (redPacketInfo.C <= 0) {
            groupCountView.setVisibility(View.GONE);
        } else {
            groupCountView.setText(String.format(getResources().getString(R.string.
                    group_member_count), MiscUtils.appendCodeAndText(redPacketInfo.C, "", new StringBuilder())));
        }
        // The members row is made visible only when SessionManager and its memberProvider exist,
        // although its click listener is attached further down either way.
        if (SessionManager.getInstance() != null && SessionManager.getInstance().groupMemberLoader != null) {
            view.findViewById(R.id.layout_members).setVisibility(View.VISIBLE);
        }

        moneyAmountLayout = view.findViewById(R.id.money_amount_layout);

        putMoneyButton = (Button) view.findViewById(R.id.btn_group_put_money);
        putMoneyButton.setOnClickListener(this);

        changeTypeView = (TextView) view.findViewById(R.id.tv_change_type);
        changeTypeView.setOnClickListener(this);

        typeInfoView = (TextView) view.findViewById(R.id.tv_type_info);

        view.findViewById(R.id.btn_layout).setOnClickListener(this);

        // Sending starts disabled and stays so until a watcher finds both the amount and the count
        // valid.
        setPutButtonEnabled(false);

        moneyCountView = view.findViewById(R.id.tv_money_count);
        countUnitView = view.findViewById(R.id.tv_count_unit);
        totalMoneyView = (TextView) view.findViewById(R.id.tv_total_money);
        moneyUnitView = (TextView) view.findViewById(R.id.tv_money_unit);
        moneyAmountEdit = (EditText) view.findViewById(R.id.et_money_amount);
        moneyCountEdit = view.findViewById(R.id.et_money_count);
        moneyView = (TextView) view.findViewById(R.id.tv_money);
        greetingsEdit = (EditText) view.findViewById(R.id.et_greetings);
        // This hint is also the greeting that the send path uses when the greeting field is left
        // empty.
        greetingsEdit.setHint(hints[0]);
        receiveNameView = view.findViewById(R.id.tv_receive_name);
        view.findViewById(R.id.layout_members).setOnClickListener(this);

        // Called before the watchers are attached, so any text it puts into the edits is not
        // validated by them.
        initMoneyViews();


        // 设置输入框小数位不能超过2位数
        moneyAmountEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 恢复默认颜色
                GroupChatPacketFragment.this.resetState();
                applyBlackTextColors(GroupChatPacketFragment.this, context);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                double fMoney;
                String moneyCount;
                // An emptied amount blanks the total display, marks the amount red and asks for an
                // amount.
                if (s.length() == 0) {
                    GroupChatPacketFragment.this.moneyView.setText("");
                    showAmountError(GroupChatPacketFragment.this);
                    showTip(GroupChatPacketFragment.this.context.getString(R.string.input_money_amount));
                    return;
                }
                try {
                    fMoney = Double.valueOf(s.toString());
                    //红包个数，如果红包个数为空，默认红包个数为0
                    moneyCount = TextUtils.isEmpty(
                            GroupChatPacketFragment.this.moneyCountEdit.getText().toString().trim()) ? "0"
                            : GroupChatPacketFragment.this.moneyCountEdit.getText().toString().trim();
                    int compareFlag = 0;
                    // The count is checked before any amount rule, so a zero count shows its tip
                    // even next to a valid amount, and the total display still shows the typed
                    // amount.
                    if (Integer.valueOf(moneyCount) == compareFlag) {
                        //如果输入的红包个数等于0，提示语显示
                        showCountError(GroupChatPacketFragment.this);
                        GroupChatPacketFragment.this.moneyView.setText("￥" + GroupChatPacketFragment.this.formatMoney(fMoney));
                        showTip(GroupChatPacketFragment.this.context.getString(R.string.tip_money_count_zero));
                        return;
                    }
                    GroupChatPacketFragment.this.popLayout.setVisibility(View.GONE);
                    ConfigManager.getInstance().getClass();
                    // The limit comes from preferences with a default of 100; with nothing stored,
                    // a count of 150 is rejected and the tip is formatted with "100".
                    if (Integer.valueOf(moneyCount) > ConfigManager.preferences.getInt("SHARED_KEY_MAX_GROUP_PACKET_COUNT", 100)) {
                        showCountError(GroupChatPacketFragment.this);
                        String tip = GroupChatPacketFragment.this.context.getString(R.string.tip_money_count_limit);
                        Object[] objArr = new Object[1];
                        ConfigManager.getInstance().getClass();
                        objArr[0] = "" + ConfigManager.preferences.getInt("SHARED_KEY_MAX_GROUP_PACKET_COUNT", 100);
                        showTip(String.format(tip, objArr));
                        return;
                    }
                    // An amount that parses to zero, such as "0" or "0.00", keeps sending disabled
                    // and asks for an amount.
                    if (fMoney == 0.0d) {
                        showAmountError(GroupChatPacketFragment.this);
                        GroupChatPacketFragment.this.showTip(GroupChatPacketFragment.this.context.getString(R.string.input_money_amount));
                        return;
                    }
                    //以0开头且大于1的金额视为无效输入，走else清空
                    if (!s.toString().startsWith("0") || fMoney <= 1.0d) {
                        // 拼手气时按单个红包金额校验
                        double perMoney = fMoney;
                        // Random mode checks the share of each packet: 1.00 over 10 packets gives
                        // 0.10, compared with minAmount. Normal mode already has the per-packet
                        // value.
                        if (GroupChatPacketFragment.this.randomMode) {
                            perMoney /= Integer.valueOf(moneyCount);
                        }
                        if (perMoney < GroupChatPacketFragment.this.minAmount) {
                            showAmountError(GroupChatPacketFragment.this);
                            GroupChatPacketFragment.this.showTip(String.format(GroupChatPacketFragment.this.getString(R.string.input_money_limited_minimum), GroupChatPacketFragment.this.formatMoney(GroupChatPacketFragment.this.minAmount)));
                            return;
                        } else if (perMoney > GroupChatPacketFragment.this.maxAmount) {
                            showAmountError(GroupChatPacketFragment.this);
                            if (GroupChatPacketFragment.this.randomMode) {
                                TextView textView = GroupChatPacketFragment.this.moneyView;
                                StringBuilder sb = new StringBuilder();
                                sb.append("￥");
                                sb.append(GroupChatPacketFragment.this.formatMoney(fMoney));
                                textView.setText(sb.toString());
                            } else {
                                TextView textView = GroupChatPacketFragment.this.moneyView;
                                StringBuilder sb = new StringBuilder();
                                sb.append("￥");
                                sb.append(GroupChatPacketFragment.this.formatMoney(Integer.valueOf(moneyCount) * fMoney));
                                textView.setText(sb.toString());
                            }
                            GroupChatPacketFragment.this.showTip(String.format(GroupChatPacketFragment.this.context.getString(R.string.input_money_limited), GroupChatPacketFragment.this.formatMoney(GroupChatPacketFragment.this.maxAmount)));
                            return;
                        } else {
                            // The count is already known to be between 1 and the limit here, so
                            // only its non-empty text is checked before enabling sending.
                            if (!TextUtils.isEmpty(GroupChatPacketFragment.this.moneyCountEdit.getText().toString())) {
                                GroupChatPacketFragment.this.setPutButtonEnabled(true);
                            }
                            if (GroupChatPacketFragment.this.randomMode) {
                                TextView textView = GroupChatPacketFragment.this.moneyView;
                                StringBuilder sb = new StringBuilder();
                                sb.append("￥");
                                sb.append(GroupChatPacketFragment.this.formatMoney(fMoney));
                                textView.setText(sb.toString());
                            } else {
                                TextView textView = GroupChatPacketFragment.this.moneyView;
                                StringBuilder sb = new StringBuilder();
                                sb.append("￥");
                                sb.append(GroupChatPacketFragment.this.formatMoney(fMoney * Integer.valueOf(moneyCount)));
                                textView.setText(sb.toString());
                            }
                        }
                    } else {
                        // Clearing the field re-enters this watcher with empty text, and that
                        // nested pass shows the amount error and tip before the button is disabled
                        // here.
                        GroupChatPacketFragment.this.moneyView.setText("￥");
                        GroupChatPacketFragment.this.moneyAmountEdit.setText("");
                        GroupChatPacketFragment.this.setPutButtonEnabled(false);
                        return;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    return;
                }
                // Reached only after every check has passed, so the popup is hidden.
                GroupChatPacketFragment.this.popLayout.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                // Keeps at most two decimals. A leading dot clears the field; with no dot, indexOf
                // gives -1 and the method returns. For "1.234" the character at dot+3 is removed,
                // giving "1.23", and that edit re-runs the watcher, so longer pasted tails are
                // trimmed one digit per pass.
                int posDot = temp.indexOf(".");
                if (posDot == 0) {
                    s.clear();
                    return;
                }
                if (posDot <= 0) {
                    return;
                }
                if (temp.length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);
                }
            }
        });
        // 数量
        moneyCountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Unlike the amount watcher, this one resets only the colours, not resetState.
                applyBlackTextColors(GroupChatPacketFragment.this, context);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                double fMoney;
                String temp;
                // An emptied count is treated like a zero count.
                if (s.length() == 0) {
                    showCountError(GroupChatPacketFragment.this);
                    showTip(context.getString(R.string.tip_money_count_zero));
                    return;
                }
                try {
                    // A blank amount is read as 0, so changing only the count never throws here
                    // for an empty amount.
                    fMoney = Double.valueOf(TextUtils.isEmpty(GroupChatPacketFragment.this.moneyAmountEdit.getText().toString().trim()) ? "0" : GroupChatPacketFragment.this.moneyAmountEdit.getText().toString().trim());
                    // packetCount holds the last count that parsed, including 0.
                    packetCount = Integer.valueOf(TextUtils.isEmpty(s.toString().trim()) ? "0" : s.toString().trim());
                    if (packetCount == 0) {
                        showCountError(GroupChatPacketFragment.this);
                        showTip(context.getString(R.string.tip_money_count_zero));
                        return;
                    }
                    popLayout.setVisibility(View.GONE);
                    ConfigManager.getInstance().getClass();
                    if (packetCount > ConfigManager.preferences.getInt("SHARED_KEY_MAX_GROUP_PACKET_COUNT", 100)) {
                        showCountError(GroupChatPacketFragment.this);
                        temp = context.getString(R.string.tip_money_count_limit);
                        Object[] objArr = new Object[1];
                        ConfigManager.getInstance().getClass();
                        objArr[0] = "" + ConfigManager.preferences.getInt("SHARED_KEY_MAX_GROUP_PACKET_COUNT", 100);
                        showTip(String.format(temp, objArr));
                        return;
                    }

                    // A zero amount disables sending without a tip, because the amount watcher
                    // already reports empty or zero amounts.
                    if (fMoney == 0) {
                        setPutButtonEnabled(false);
                        return;
                    }
                    // 拼手气时按单个红包金额校验
                    double perMoney = fMoney;
                    // The same per-packet rule as in the amount watcher. For example, a total of
                    // 0.05 over 10 packets gives 0.005 per packet in random mode.
                    if (randomMode) {
                        perMoney = fMoney / packetCount;
                    }
                    if (perMoney < minAmount) {
                        showAmountError(GroupChatPacketFragment.this);
                        showTip(String.format(getString(R.string.input_money_limited_minimum), formatMoney(minAmount)));
                        return;
                    } else if (perMoney > maxAmount) {
                        showAmountError(GroupChatPacketFragment.this);
                        if (randomMode) {
                            moneyView.setText("￥" + formatMoney(fMoney));
                        } else {
                            moneyView.setText("￥" + formatMoney(fMoney * packetCount));
                        }
                        showTip(String.format(context.getString(R.string.input_money_limited), formatMoney(maxAmount)));
                        return;
                    }
                    // The button turns on only when the amount text is not empty and both values
                    // have passed.
                    if (!TextUtils.isEmpty(moneyAmountEdit.getText().toString())) {
                        setPutButtonEnabled(true);
                    }
                    // Random mode shows the typed total; normal mode shows the count times the
                    // per-packet amount, for example 3 × 2.00 = 6.00.
                    if (randomMode) {
                        moneyView.setText("￥" + formatMoney(fMoney));
                    } else {
                        moneyView.setText("￥" + formatMoney(fMoney * packetCount));
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    return;
                }
                // Like the amount watcher, the popup is hidden only after a full pass with no
                // errors.
                popLayout.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null Intent, as from a back press with no data, leaves the mode and fields as they
        // were.
        if (data != null) {
            // 从群成员列表返回
            if (requestCode == 1) {
                if (resultCode == Activity.RESULT_OK) {
                    selectedMember = data.getParcelableExtra("group_member");
                    // The returned list replaces groupMembers, so the next launch of the picker
                    // sends the updated list.
                    groupMembers = data.getParcelableArrayListExtra("group_members");
                    receiveNameView.setText(selectedMember.userName);
                    // Only a name equal to the tv_all_person string returns to the normal or
                    // random mode; any other pick switches to member mode.
                    if (TextUtils.equals(selectedMember.userName, context.getString(R.string.tv_all_person))) {
                        // 切换到普通(或拼手气)
                        memberSelected = false;
                        moneyCountEdit.setEnabled(true);
                        changeTypeView.setVisibility(View.VISIBLE);
//                            群成员的个数显示
                        if (redPacketInfo.C <= 0) {
                            groupCountView.setVisibility(View.GONE);
                        } else {
                            groupCountView.setText(String.format(getResources().getString(R.string.
                                            group_member_count),
                                    MiscUtils.appendCodeAndText(redPacketInfo.C, "", new StringBuilder())));
                        }
                        // The count is restored before the amount, so the amount watcher fired by
                        // the second setText validates against the restored count.
                        moneyCountEdit.setText(savedCount);
                        moneyAmountEdit.setText(savedAmount);
                        randomIconView.setBackgroundResource(R.drawable.rp_random_icon);

                        if (randomMode) {
                            totalMoneyView.setText(context.getString(R.string.group_money_total));
                            randomIconView.setVisibility(View.VISIBLE);
                            typeInfoView.setText(context.getString(R.string.group_rule_tips_random));
                            changeTypeView.setText(context.getString(R.string.group_change_normal));
                        } else {
                            totalMoneyView.setText(context.getString(R.string.group_money_every));
                            randomIconView.setVisibility(View.GONE);
                            typeInfoView.setText(context.getString(R.string.group_rule_tips_normal));
                            changeTypeView.setText(context.getString(R.string.group_change_random));
                        }
                    } else {
                        // 切换到专属
                        memberSelected = true;
                        // The count is locked at 1 and the amount cleared. Each setText fires its
                        // watcher, and the empty amount shows its tip, before sending is disabled
                        // explicitly.
                        moneyCountEdit.setEnabled(false);
                        moneyCountEdit.setText("1");
                        moneyAmountEdit.setText("");
                        totalMoneyView.setText("");
                        setPutButtonEnabled(false);
                        randomIconView.setVisibility(View.VISIBLE);
                        randomIconView.setBackgroundResource(R.drawable.rp_exclusive_icon);
                        changeTypeView.setVisibility(View.GONE);
                        // The label is first cleared and then set to the total text, so in member
                        // mode the amount is read as a total, as in random mode.
                        totalMoneyView.setText(context.getString(R.string.group_money_total));
//                            群成员的个数显示
                        if (redPacketInfo.C <= 0) {
                            // Made visible again because initViews may have hidden it when C was
                            // zero or less.
                            groupCountView.setVisibility(View.VISIBLE);
                            groupCountView.setText(R.string.group_choose_few_person2);
                        } else {
                            groupCountView.setText(String.format(getResources().getString(R.string.
                                            group_choose_few_person),
                                    MiscUtils.appendCodeAndText(redPacketInfo.C, "", new StringBuilder())));
                        }
                        typeInfoView.setText(context.getString(R.string.msg_choose_few_person_red_packet));
                    }
                }
            }
        }
    }

    /**
     * 设置按钮是否可点击
     *
     * @param isTrue 是否可点击
     */
    public final void setPutButtonEnabled(boolean isTrue) {
        // Changes the clickable flag together with the background, rather than setEnabled. The
        // view keeps its enabled look in all other respects, and only clicks are blocked.
        putMoneyButton.setBackgroundResource(isTrue ? R.drawable.rp_btn_selector : R.drawable.rp_btn_default_shape);
        putMoneyButton.setClickable(isTrue);
    }

    /**
     * Labels of the amount area for the current mode (random at the start): the total or the
     * per-packet amount, the rule line and the switch button's text.
     */
    private void initMoneyViews() {
        totalMoneyView.setText(context.getString(randomMode ? R.string.group_money_total : R.string.group_money_every));
        randomIconView.setVisibility(randomMode ? View.VISIBLE : View.GONE);
        typeInfoView.setText(context.getString(randomMode ? R.string.group_rule_tips_random : R.string.group_rule_tips_normal));
        changeTypeView.setText(context.getString(randomMode ? R.string.group_change_normal : R.string.group_change_random));
    }

    /**
     * 弹出异常信息
     */
    public final void showTip(String msg) {
        // Only shows the popup. The watchers hide it again once a later edit passes all checks.
        popLayout.setVisibility(View.VISIBLE);
        popupMsgView.setText(msg);
    }
}
