/*
 * Builds and runs a personal profile screen. createView inflates the layout and binds each
 * required child by hand into a PersonalBinding. setupViews then fills in fixed labels, icons,
 * rounded backgrounds, the settings list and click listeners, and showUserInfo writes the
 * logged-in user's name and masked phone. The binding field is the state all of these share: it is
 * set in createView and cleared in onDestroyView, so every method that touches views checks it for
 * null first. setLoadingVisible shows or hides the loading overlay, and cancelLoading both hides
 * it and cancels the pending network call.
 */
package app.door;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import retrofit2.Call;
import app.photo.SettingAdapter;
import bindings.PersonalBinding;
import kotlin.LazyKt;
import com.dh.base_module.bean.LoginData;
import com.dh.base_module.view.IndexedClickListener;
import com.dh.door.R;
import common.IndexedInitializer;
import device.DeviceUtils;
import items.OrderStatusItemBinding;
import kotlin.Lazy;
import databinding.IncludeOrderAreaBinding;
import panels.ProgressBinding;
import colors.ColorResolver;
import session.UserSession;
import utils.AppUtils;
import androidx.viewbinding.ViewBindings;

public final class PersonalFragment extends AgreementFragmentBase {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Null before createView succeeds and again after onDestroyView, so every reader must handle
     * both cases.
     */
    public PersonalBinding binding;
    /**
     * The request that cancelLoading cancels; when it is null, cancelLoading only hides the
     * overlay.
     */
    public Call pendingTask;

    /**
     * The settings list adapter is built on the first getValue call in setupViews. It is then
     * reused for later views, because the Lazy lives as long as the fragment rather than the view.
     */
    public final Lazy adapter = LazyKt.lazy(new IndexedInitializer(5, this));

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        // Reuses the cached inflater and fills the cache on first use, so it is resolved once per
        // fragment instance.
        LayoutInflater layoutInflater = this.layoutInflater;
        if (layoutInflater == null) {
            layoutInflater = performGetLayoutInflater(null);
            this.layoutInflater = layoutInflater;
        }
        // Inflated without a parent and not attached, and the root is returned that way. Each
        // required child is then looked up in turn, and the first one that is missing ends the
        // chain.
        View view = layoutInflater.inflate(R.layout.fm_personal, null, false);
        // id holds the view that was looked up last, for the error message
        int id = R.id.commit_bt;
        TextView commitBt = ViewBindings.findChildViewById(view, R.id.commit_bt);
        if (commitBt != null) {
            id = R.id.delete_bt;
            TextView deleteBt = ViewBindings.findChildViewById(view, R.id.delete_bt);
            if (deleteBt != null) {
                id = R.id.i_area_one;
                View areaOneView = ViewBindings.findChildViewById(view, R.id.i_area_one);
                if (areaOneView != null) {
                    // The included blocks are bound through their own binding classes, so their
                    // inner items are reached through areaOne and areaTwo rather than by direct
                    // lookup.
                    IncludeOrderAreaBinding areaOne = IncludeOrderAreaBinding.bind(areaOneView);
                    View areaTwoView = ViewBindings.findChildViewById(view, R.id.i_area_two);
                    if (areaTwoView != null) {
                        IncludeOrderAreaBinding areaTwo = IncludeOrderAreaBinding.bind(areaTwoView);
                        View progressView = ViewBindings.findChildViewById(view, R.id.id_progress);
                        if (progressView != null) {
                            ProgressBinding progress = ProgressBinding.bind(progressView);
                            // The inflated root is itself the layout, so it is stored below as
                            // both root and layout.
                            ConstraintLayout root = (ConstraintLayout) view;
                            id = R.id.setting_rv;
                            RecyclerView settingRv = ViewBindings.findChildViewById(view, R.id.setting_rv);
                            if (settingRv != null) {
                                id = R.id.user_im;
                                ImageView userIm = ViewBindings.findChildViewById(view, R.id.user_im);
                                if (userIm != null) {
                                    id = R.id.user_name;
                                    TextView userName = ViewBindings.findChildViewById(view, R.id.user_name);
                                    if (userName != null) {
                                        id = R.id.user_phone;
                                        TextView userPhone = ViewBindings.findChildViewById(view, R.id.user_phone);
                                        if (userPhone != null) {
                                            id = R.id.version_tv;
                                            TextView versionTv = ViewBindings.findChildViewById(view, R.id.version_tv);
                                            if (versionTv != null) {
                                                // Reached only when all ten lookups succeed. The
                                                // field is assigned last, so a failed inflation
                                                // leaves the previous binding untouched.
                                                PersonalBinding inflated = new PersonalBinding(0);
                                                inflated.root = root;
                                                inflated.commitBt = commitBt;
                                                inflated.deleteBt = deleteBt;
                                                inflated.iAreaOne = areaOne;
                                                inflated.iAreaTwo = areaTwo;
                                                inflated.idProgress = progress;
                                                inflated.layout = root;
                                                inflated.settingRv = settingRv;
                                                inflated.userIm = userIm;
                                                inflated.userName = userName;
                                                inflated.userPhone = userPhone;
                                                inflated.versionTv = versionTv;
                                                binding = inflated;
                                                return root;
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // The area-two and progress lookups do not set id before they run, so
                            // the failing id is assigned in these else branches instead.
                            id = R.id.id_progress;
                        }
                    } else {
                        id = R.id.i_area_two;
                    }
                }
            }
        }
        // For example, if user_phone is absent, id was last set to user_phone, and the message
        // names that resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed view tree be collected. It also turns later
        // calls such as setLoadingVisible and showUserInfo into no-ops until a new view is
        // created.
        binding = null;
    }

    @Override
    public void showUserInfo() {
        super.showUserInfo();
        PersonalBinding b = binding;
        // With no view there is nothing to fill, so the method returns after the base class work.
        if (b == null) return;
        
        TextView nameView = (TextView) b.userName;
        LoginData loginData = UserSession.loginData;
        String name;
        // A missing session and a missing name both fall back to the placeholder "--".
        if (loginData != null) {
            String value = loginData.getName();
            if (value != null) {
                name = value;
            } else {
                name = "--";
            }
        } else {
            name = "--";
        }
        nameView.setText(name);
        
        TextView phoneView = (TextView) b.userPhone;
        // The session is read again rather than reusing the earlier value, and the same
        // placeholder rule applies to the phone.
        loginData = UserSession.loginData;
        String phone;
        if (loginData != null) {
            String value = loginData.getPhone();
            if (value != null) {
                phone = value;
            } else {
                phone = "--";
            }
        } else {
            phone = "--";
        }
        // The placeholder also goes through masking, but at two characters long it comes out
        // unchanged.
        phone = maskPhoneNumber(phone);
        phoneView.setText(phone);
    }
    
    // Replaces the characters at positions 3 to 6 with '*'
    private String maskPhoneNumber(String phone) {
        String masked = phone;
        try {
            // An empty input returns empty output at once.
            if (phone.length() == 0) {
                masked = "";
            } else {
                StringBuffer result = new StringBuffer();
                char[] charArray = phone.toCharArray();
                int length = charArray.length;
                for (int i = 0; i < length; i++) {
                    // Example: "13812345678" becomes "138****5678". A five-character input such as
                    // "12345" becomes "123**", because only indices that exist get masked.
                    if (3 <= i && i < 7) {
                        result.append("*");
                    } else {
                        result.append(charArray[i]);
                    }
                }
                masked = result.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return masked != null ? masked : "--";
    }

    @Override
    public void setupViews(View view) {
        PersonalBinding b = binding;
        if (b == null) return;

        // The version name comes from DeviceUtils with the prefix "V_", so "1.2" is shown as
        // "V_1.2".
        String versionName = "V_".concat(DeviceUtils.getVersionName(requireContext()));
        ((TextView) b.versionTv).setText(versionName);

        ((ImageView) b.userIm).setImageResource(R.mipmap.app_logo);
        
        ((TextView) b.deleteBt).setText("注销账号");
        
        TextView commitBt = (TextView) b.commitBt;
        commitBt.setText("退出登录");
        
        // The white background with rounding value 10 is built in code rather than loaded from a
        // drawable resource.
        commitBt.setBackground(AppUtils.createRoundedDrawable(Color.WHITE, 10));

        Context context = this.getContext();
        Object progress = b.idProgress;
        // The text colour, spin animation and translucent rounded background all need a context,
        // so they are skipped when getContext() is null. The padding below is applied in either
        // case.
        if (context != null) {
            ProgressBinding progressBinding = (ProgressBinding) progress;
            progressBinding.loadingText.setTextColor(ColorResolver.getColor(context, R.color.white));
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.unfinish_rotate);
            progressBinding.loadingIcon.setAnimation(animation);
            GradientDrawable drawable = AppUtils.createRoundedDrawable(ColorResolver.getColor(context, R.color.black_halt_transparent_99), 16);
            progressBinding.contentLayout.setBackground(drawable);
        }

        ((ProgressBinding) progress).contentLayout.setPadding(AppUtils.dpToPx(10), AppUtils.dpToPx(15), AppUtils.dpToPx(10), AppUtils.dpToPx(15));

        // Both order areas are styled the same way: four icons, a white rounded card, a title, a
        // link text with an arrow and four grey rounded status items. Only the icons and texts
        // differ.
        IncludeOrderAreaBinding aOne = b.iAreaOne;

        ((ImageView) ((OrderStatusItemBinding) aOne.itemOne).icon).setImageResource(R.mipmap.personal_icon_one);
        ((ImageView) ((OrderStatusItemBinding) aOne.itemTwo).icon).setImageResource(R.mipmap.personal_icon_two);
        ((ImageView) ((OrderStatusItemBinding) aOne.itemThree).icon).setImageResource(R.mipmap.personal_icon_three);
        ((ImageView) ((OrderStatusItemBinding) aOne.itemFour).icon).setImageResource(R.mipmap.personal_icon_four);
        
        aOne.getRoot().setBackground(AppUtils.createRoundedDrawable(Color.WHITE, 8));
        
        ((TextView) aOne.title).setText("我的订单");
        
        ((TextView) aOne.orderAll).setText("全部");
        
        ((ImageView) aOne.orderAllNext).setImageResource(R.mipmap.icon_arrow_black_right);

        // Each status item gets its own drawable instance. The colour is resolved from the root
        // view's context rather than the fragment's, so this part works even when getContext() is
        // null.
        OrderStatusItemBinding item = (OrderStatusItemBinding) aOne.itemOne;
        ((View) item.container).setBackground(AppUtils.createRoundedDrawable(
                ColorResolver.getColor(((ConstraintLayout) b.root).getContext(), R.color.gray_F5F6F8), 8));
        ((TextView) item.label).setText("待检测");

        item = (OrderStatusItemBinding) aOne.itemTwo;
        ((View) item.container).setBackground(AppUtils.createRoundedDrawable(
                ColorResolver.getColor(((ConstraintLayout) b.root).getContext(), R.color.gray_F5F6F8), 8));
        ((TextView) item.label).setText("交易中");

        item = (OrderStatusItemBinding) aOne.itemThree;
        ((View) item.container).setBackground(AppUtils.createRoundedDrawable(
                ColorResolver.getColor(((ConstraintLayout) b.root).getContext(), R.color.gray_F5F6F8), 8));
        ((TextView) item.label).setText("已完成");

        item = (OrderStatusItemBinding) aOne.itemFour;
        ((View) item.container).setBackground(AppUtils.createRoundedDrawable(
                ColorResolver.getColor(((ConstraintLayout) b.root).getContext(), R.color.gray_F5F6F8), 8));
        ((TextView) item.label).setText("已取消");

        // The second area repeats the first area's styling with its own icons and labels.
        IncludeOrderAreaBinding aTwo = b.iAreaTwo;

        ((ImageView) ((OrderStatusItemBinding) aTwo.itemOne).icon).setImageResource(R.mipmap.personal_icon_five);
        ((ImageView) ((OrderStatusItemBinding) aTwo.itemTwo).icon).setImageResource(R.mipmap.personal_icon_six);
        ((ImageView) ((OrderStatusItemBinding) aTwo.itemThree).icon).setImageResource(R.mipmap.personal_icon_seven);
        ((ImageView) ((OrderStatusItemBinding) aTwo.itemFour).icon).setImageResource(R.mipmap.personal_icon_eight);
        
        aTwo.getRoot().setBackground(AppUtils.createRoundedDrawable(Color.WHITE, 8));
        
        ((TextView) aTwo.title).setText("我的物流");
        
        ((TextView) aTwo.orderAll).setText("全部");
        
        ((ImageView) aTwo.orderAllNext).setImageResource(R.mipmap.icon_arrow_black_right);

        item = (OrderStatusItemBinding) aTwo.itemOne;
        ((View) item.container).setBackground(AppUtils.createRoundedDrawable(
                ColorResolver.getColor(((ConstraintLayout) b.root).getContext(), R.color.gray_F5F6F8), 8));
        ((TextView) item.label).setText("待取件");

        item = (OrderStatusItemBinding) aTwo.itemTwo;
        ((View) item.container).setBackground(AppUtils.createRoundedDrawable(
                ColorResolver.getColor(((ConstraintLayout) b.root).getContext(), R.color.gray_F5F6F8), 8));
        ((TextView) item.label).setText("派送中");

        item = (OrderStatusItemBinding) aTwo.itemThree;
        ((View) item.container).setBackground(AppUtils.createRoundedDrawable(
                ColorResolver.getColor(((ConstraintLayout) b.root).getContext(), R.color.gray_F5F6F8), 8));
        ((TextView) item.label).setText("已签收");

        item = (OrderStatusItemBinding) aTwo.itemFour;
        ((View) item.container).setBackground(AppUtils.createRoundedDrawable(
                ColorResolver.getColor(((ConstraintLayout) b.root).getContext(), R.color.gray_F5F6F8), 8));
        ((TextView) item.label).setText("已取消");
        
        RecyclerView settingRv = (RecyclerView) b.settingRv;
        Context rootContext = ((ConstraintLayout) b.root).getContext();
        // The default LinearLayoutManager orientation makes this a vertical list.
        settingRv.setLayoutManager(new LinearLayoutManager(rootContext));
        // This call is what first creates the lazy adapter.
        settingRv.setAdapter((SettingAdapter) this.adapter.getValue());
        settingRv.setBackground(AppUtils.createRoundedDrawable(Color.WHITE, 8));

        b = this.binding;
        if (b != null) {
            View root = (ConstraintLayout) b.root;
            if (root != null) {
                // The task is posted to the root's message queue, so it runs later on the UI
                // thread rather than inside setupViews.
                root.post(new RunnableTask(0, this));
            }
        }

        b = this.binding;
        if (b != null) {
            ((ImageView) b.userIm).setOnClickListener(new IndexedClickListener(6));

            // Each clickable view gets a ClickListener with a different index from 0 to 13. These
            // cover both areas' links, arrows and items plus the two buttons, while the avatar
            // uses a separate IndexedClickListener.
            IncludeOrderAreaBinding areaOne = b.iAreaOne;
            ((TextView) areaOne.orderAll).setOnClickListener(new ClickListener(this, 5));
            ((ImageView) areaOne.orderAllNext).setOnClickListener(new ClickListener(this, 6));
            ((ConstraintLayout) ((OrderStatusItemBinding) areaOne.itemOne).root).setOnClickListener(new ClickListener(this, 7));
            ((ConstraintLayout) ((OrderStatusItemBinding) areaOne.itemTwo).root).setOnClickListener(new ClickListener(this, 8));
            ((ConstraintLayout) ((OrderStatusItemBinding) areaOne.itemThree).root).setOnClickListener(new ClickListener(this, 9));
            ((ConstraintLayout) ((OrderStatusItemBinding) areaOne.itemFour).root).setOnClickListener(new ClickListener(this, 10));
            
            IncludeOrderAreaBinding areaTwo = b.iAreaTwo;
            ((TextView) areaTwo.orderAll).setOnClickListener(new ClickListener(this, 11));
            ((ImageView) areaTwo.orderAllNext).setOnClickListener(new ClickListener(this, 12));
            ((ConstraintLayout) ((OrderStatusItemBinding) areaTwo.itemOne).root).setOnClickListener(new ClickListener(this, 13));
            ((ConstraintLayout) ((OrderStatusItemBinding) areaTwo.itemTwo).root).setOnClickListener(new ClickListener(this, 0));
            ((ConstraintLayout) ((OrderStatusItemBinding) areaTwo.itemThree).root).setOnClickListener(new ClickListener(this, 1));
            ((ConstraintLayout) ((OrderStatusItemBinding) areaTwo.itemFour).root).setOnClickListener(new ClickListener(this, 2));

            ((TextView) b.commitBt).setOnClickListener(new ClickListener(this, 3));
            ((TextView) b.deleteBt).setOnClickListener(new ClickListener(this, 4));
        }
    }

    public void setLoadingVisible(final boolean visible) {
        final PersonalBinding b = this.binding;
        // GONE rather than INVISIBLE, so the hidden overlay takes no layout space. Once the view
        // is destroyed, the call does nothing.
        if (b != null) {
            ((ProgressBinding) b.idProgress).contentLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

    }

    @Override
    public void cancelLoading() {
        // The flag is raised before anything that can throw, so it stays set even if hiding the
        // overlay or cancelling fails.
        cancelled = true;
        try {
            setLoadingVisible(false);
            Call task = pendingTask;
            if (task != null) {
                // Cancelling the Retrofit call stops the request, and its callback then reports a
                // failure instead of a response.
                task.cancel();
            }
        } catch (Exception e) {
            // Errors are logged and swallowed, so cancelling never passes an exception on to the
            // caller.
            e.printStackTrace();
        }
    }
}
