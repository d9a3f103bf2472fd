/*
 * Shows the configs of the shared CameraAc.photoData in a three-column grid with a progress count
 * and a submit button, and can serialize the same data to JSON through buildExtJson. onCreate
 * builds the views, attaches a retry-mode status callback to every uploaded photo, fills the
 * adapter and then draws the count and button state; onDestroy detaches those callbacks again.
 * updateCountText and updateBtStatus both look for upload status 2, but the count checks only each
 * config's last photo while the button needs every photo. Resuming after logout shows a toast and
 * finishes.
 */
package com.dh.door.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import base.BaseActivity;

import databinding.AcPhotoHolderBinding;
import com.dh.base_module.bean.PhotoConfig;
import com.dh.base_module.bean.PhotoData;
import com.dh.base_module.bean.SimplePhoto;
import com.dh.door.R;
import com.dh.native_api.NativeLib;

import app.door.HolderResultLambda;
import app.door.MultiModeLambda;
import app.door.ProviderFactory;

import f.g_2;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.photo.ActionClickListener;
import app.photo.ShowHolderAdapter;

import utils.AppUtils;
import app.common.MessageHelper;

import kotlin.LazyKt;

import databinding.IncludeHolderLoadingBinding;
import databinding.IncludeHolderTitleBinding;
public final class HolderShowAc extends BaseActivity {

    public static final int UPLOAD_STATUS_NONE;
    /**
     * Made on the first getAdapter call by the factory that
     * ProviderFactory.Companion.getFIRST_FACTORY() returns, then reused for the life of this
     * activity.
     */
    public final kotlin.Lazy adapterHolder = LazyKt.lazy(ProviderFactory.Companion.getFIRST_FACTORY());
    /**
     * Set in onCreate; the update methods change no views while it is null.
     */
    public AcPhotoHolderBinding binding;
    /**
     * -2 means no result position was chosen; finish reports it with RESULT_OK only in that
     * case.
     */
    public int resultPosition = -2;

    /**
     * Each call returns the same lazily made instance, cast to ShowHolderAdapter.
     */
    public final ShowHolderAdapter getAdapter() {
        return (ShowHolderAdapter) this.adapterHolder.getValue();
    }

    /**
     * Returns an empty object when CameraAc.photoData is null. Otherwise it copies id, name and
     * each config's id, name, auxiliaryPhoto, remark and iconUrl, an iconPhoto object, and
     * samplePhotos and uploadPhotos arrays of imageId and imageUrl. A null list becomes an empty
     * array, and because JSONObject.put with a null value drops the key, a config without an icon
     * photo gets "iconPhoto":{}.
     */
    public static JSONObject buildExtJson() throws JSONException {
        PhotoData photoData = CameraAc.photoData;
        if (photoData != null) {
            JSONObject result = new JSONObject();
            result.put("id", photoData.getId());
            result.put("name", photoData.getName());
            JSONArray configArray = new JSONArray();
            Iterable<PhotoConfig> photoConfigDTOS = photoData.getPhotoConfigDTOS();
            if (photoConfigDTOS != null) {
                for (PhotoConfig photoConfig : photoConfigDTOS) {
                    JSONObject configJson = new JSONObject();
                    // Added to the array before being filled; the array keeps this same object, so
                    // the puts below still show in the result. The two photo arrays below rely on
                    // the same thing.
                    configArray.put(configJson);
                    configJson.put("id", photoConfig.getId());
                    configJson.put("name", photoConfig.getName());
                    configJson.put("auxiliaryPhoto", photoConfig.getAuxiliaryPhoto());
                    configJson.put("remark", photoConfig.getRemark());
                    configJson.put("iconUrl", photoConfig.getIconUrl());
                    JSONObject iconJson = new JSONObject();
                    SimplePhoto iconPhoto = photoConfig.getIconPhoto();
                    iconJson.put("imageId", iconPhoto != null ? iconPhoto.getImageId() : null);
                    SimplePhoto iconPhoto2 = photoConfig.getIconPhoto();
                    iconJson.put("imageUrl", iconPhoto2 != null ? iconPhoto2.getImageUrl() : null);
                    configJson.put("iconPhoto", iconJson);
                    JSONArray sampleArray = new JSONArray();
                    configJson.put("samplePhotos", sampleArray);
                    Iterable<SimplePhoto> samplePhotos = photoConfig.getSamplePhotos();
                    if (samplePhotos != null) {
                        for (SimplePhoto samplePhoto : samplePhotos) {
                            JSONObject sampleJson = new JSONObject();
                            sampleJson.put("imageId", samplePhoto.getImageId());
                            sampleJson.put("imageUrl", samplePhoto.getImageUrl());
                            sampleArray.put(sampleJson);
                        }
                    }
                    JSONArray uploadArray = new JSONArray();
                    configJson.put("uploadPhotos", uploadArray);
                    Iterable<SimplePhoto> uploadPhotos = photoConfig.getUploadPhotos();
                    if (uploadPhotos != null) {
                        for (SimplePhoto uploadPhoto : uploadPhotos) {
                            JSONObject uploadJson = new JSONObject();
                            uploadJson.put("imageId", uploadPhoto.getImageId());
                            uploadJson.put("imageUrl", uploadPhoto.getImageUrl());
                            uploadArray.put(uploadJson);
                        }
                    }
                }
            }
            result.put("photoConfigDTOS", configArray);
            // Only Log.d is used here, and only when logging is on.
            String msg = "getExtJson = " + result;
            if (NativeLib.Companion.getIS_OPEN_LOG()) {
                kotlin.jvm.internal.Intrinsics.checkNotNull(msg);
                Log.d("HolderShowAc", msg);
            }
            return result;
        }
        return new JSONObject();
    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(R.layout.ac_photo_holder, null, false);
        // i2 holds the id being looked up in the root and i4 the one inside i_item, so each
        // exception names the first missing view; for example, a present i_item without its title
        // sets i4 to R.id.title and throws through iItem's resources.
        int i2 = R.id.bottom_layout;
        ConstraintLayout bottomLayout = ViewBindings.findChildViewById(inflate, R.id.bottom_layout);
        if (bottomLayout != null) {
            i2 = R.id.confirm_bt;
            TextView confirmBt = ViewBindings.findChildViewById(inflate, R.id.confirm_bt);
            if (confirmBt != null) {
                i2 = R.id.i_item;
                View iItem = ViewBindings.findChildViewById(inflate, R.id.i_item);
                if (iItem != null) {
                    int i4 = R.id.holder_rv;
                    RecyclerView holderRv = ViewBindings.findChildViewById(iItem, R.id.holder_rv);
                    if (holderRv != null) {
                        ConstraintLayout iItemLayout = (ConstraintLayout) iItem;
                        TextView iItemTitle = ViewBindings.findChildViewById(iItem, R.id.title);
                        if (iItemTitle != null) {
                            // Later code reads O as the grid, P as the root that gets a rounded
                            // background and Q as the count text.
                            g_2 iItemBinding = new g_2(iItemLayout, holderRv, iItemLayout, iItemTitle);
                            i2 = R.id.i_title;
                            View iTitle = ViewBindings.findChildViewById(inflate, R.id.i_title);
                            if (iTitle != null) {
                                IncludeHolderTitleBinding titleBinding = IncludeHolderTitleBinding.bind(iTitle);
                                i2 = R.id.loading_layout;
                                View panOrderLoading = ViewBindings.findChildViewById(inflate, R.id.loading_layout);
                                if (panOrderLoading != null) {
                                    IncludeHolderLoadingBinding loadingBinding = IncludeHolderLoadingBinding.bind(panOrderLoading);
                                    ConstraintLayout contentLayout = (ConstraintLayout) inflate;
                                    TextView tipTv = ViewBindings.findChildViewById(inflate, R.id.tip_tv);
                                    if (tipTv != null) {
                                        this.binding = new AcPhotoHolderBinding(contentLayout, bottomLayout, confirmBt, iItemBinding, titleBinding, loadingBinding, contentLayout, tipTv);
                                        setContentView(contentLayout);
                                        AcPhotoHolderBinding homeViews = this.binding;
                                        if (homeViews != null) {
                                            ((TextView) homeViews.tipTv).setText("请依次核对：1.照片清晰；2.内容完整；3.无遗漏项");
                                            TextView textView = homeViews.iTitle.titleTv;
                                            textView.setText("拍照确认");
                                            ((TextView) homeViews.confirmBt).setText("提交");
                                            // 进度
                                            IncludeHolderLoadingBinding panLoading = homeViews.loadingLayout;
                                            ConstraintLayout loadingRoot = (ConstraintLayout) panLoading.rootLayout;
                                            loadingRoot.setBackgroundColor(Color.TRANSPARENT);
                                            // The loading overlay starts hidden with a transparent
                                            // root; its text, colors, animation, rounded box and
                                            // padding are set now so it only needs to be shown
                                            // later.
                                            loadingRoot.setVisibility(View.GONE);
                                            TextView textView2 = (TextView) panLoading.messageTv;
                                            textView2.setText("处理中..");
                                            int textColor = androidx.core.content.ContextCompat.getColor(this, R.color.white);
                                            textView2.setTextColor(textColor);
                                            ImageView imageView = (ImageView) panLoading.loadingIv;
                                            imageView.setAnimation(AnimationUtils.loadAnimation(this, R.anim.unfinish_rotate));
                                            ConstraintLayout loadingContent = (ConstraintLayout) panLoading.contentLayout;
                                            int bgColor = androidx.core.content.ContextCompat.getColor(this, R.color.black_halt_transparent_99);
                                            GradientDrawable background = AppUtils.createRoundedDrawable(bgColor, 16);
                                            loadingContent.setBackground(background);
                                            ((ConstraintLayout) panLoading.rootLayout).setPadding(AppUtils.dpToPx(10), AppUtils.dpToPx(15),
                                                    AppUtils.dpToPx(10), AppUtils.dpToPx(15));
                                            ShowHolderAdapter adapter = getAdapter();
                                            g_2 itemBinding = (g_2) homeViews.iItem;
                                            RecyclerView holderRv1 = (RecyclerView) itemBinding.O;
                                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(holderRv1, "iItem.holderRv");
                                            holderRv1.getContext();
                                            // Three items per row.
                                            GridLayoutManager gridLayoutManager = new GridLayoutManager(holderRv1.getContext(), 3);
                                            holderRv1.setLayoutManager(gridLayoutManager);
                                            holderRv1.setAdapter(adapter);
                                            // 根布局背景圆角
                                            ConstraintLayout itemRoot = (ConstraintLayout) itemBinding.P;
                                            GradientDrawable itemBackground = AppUtils.createRoundedDrawable(Color.WHITE, 12);
                                            itemRoot.setBackground(itemBackground);
                                            // 数据初始化绑定
                                            PhotoData photoData = CameraAc.photoData;
                                            if (photoData != null) {
                                                Iterable<PhotoConfig> configs = photoData.getPhotoConfigDTOS();
                                                if (configs != null) {
                                                    // The callback holds this activity, and since the
                                                    // photos live in the static CameraAc.photoData, each
                                                    // one stays attached until onDestroy removes it.
                                                    for (PhotoConfig photoConfig : configs) {
                                                        Iterable<SimplePhoto> array = photoConfig.getUploadPhotos();
                                                        if (array != null) {
                                                            for (SimplePhoto simplePhoto : array) {
                                                                simplePhoto.setStatusCallBack(
                                                                        new MultiModeLambda(MultiModeLambda.MODE_RETRY, this));
                                                            }
                                                        }
                                                    }
                                                }
                                                ShowHolderAdapter holderAdapter = getAdapter();
                                                ArrayList<PhotoConfig> configList = photoData.getPhotoConfigDTOS();
                                                // The items are replaced rather than merged:
                                                // cleared, refilled unless the list is null, then
                                                // fully redrawn.
                                                holderAdapter.items.clear();
                                                if (configList != null) {
                                                    holderAdapter.items.addAll(configList);
                                                }
                                                holderAdapter.notifyDataSetChanged();
                                            }
                                        }
                                        // Both run after the items are in, whether or not
                                        // photoData exists; with no data the count reads
                                        // productName(0/0) and the button keeps its unfinished
                                        // look.
                                        updateCountText();
                                        updateBtStatus();
                                        AcPhotoHolderBinding homeViews2 = this.binding;
                                        if (homeViews2 != null) {
                                            homeViews2.loadingLayout.rootLayout.setOnClickListener(
                                                    new com.dh.base_module.view.IndexedClickListener(5));
                                            ((TextView) homeViews2.confirmBt).setOnClickListener(
                                                    new ActionClickListener(2, homeViews2, this));
                                            homeViews2.iTitle.backView.setOnClickListener(
                                                    new com.dh.base_module.view.ActionClickListener(2, this));
                                        }
                                        // The adapter reports back through a HolderResultLambda
                                        // built with this activity.
                                        getAdapter().callback = new HolderResultLambda(this, 1);

                                        return;
                                    }
                                    // tip_tv is missing, so i2 now names it for the throw below.
                                    i2 = R.id.tip_tv;
                                }
                            }
                            // Thrown for a missing i_title, loading_layout or tip_tv, named by i2.
                            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
                        }
                        i4 = R.id.title;
                    }
                    // Thrown for a missing holder_rv or title inside i_item, named through iItem's
                    // resources.
                    throw new NullPointerException("Missing required view with ID: ".concat(iItem.getResources().getResourceName(i4)));
                }
            }
        }
        // Thrown for a missing bottom_layout, confirm_bt or i_item.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    @Override
    public final void finish() {
        // Example: leaving without picking a position sends an Intent whose key_position is -2;
        // once resultPosition is changed, no result is set here.
        if (this.resultPosition == -2) {
            Intent baseIntent = new Intent();
            baseIntent.putExtra("key_position", this.resultPosition);
            setResult(RESULT_OK, baseIntent);
        }
        super.finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Checked on every resume, so a logout made while this screen was hidden closes it the
        // next time it returns; that finish goes through the override above.
        if (!AppUtils.isLoggedIn()) {
            MessageHelper.INSTANCE.showToast("已退出登录");
            finish();
        }
    }

    /**
     * The shared photos outlive this screen, so the status callbacks that onCreate gave them are
     * taken back.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        PhotoData photoData = CameraAc.photoData;
        // Null config or upload lists are skipped, the same way onCreate skipped them.
        if (photoData != null && photoData.getPhotoConfigDTOS() != null) {
            for (PhotoConfig photoConfig : photoData.getPhotoConfigDTOS()) {
                if (photoConfig.getUploadPhotos() != null) {
                    for (SimplePhoto simplePhoto : photoConfig.getUploadPhotos()) {
                        simplePhoto.setStatusCallBack(null);
                    }
                }
            }
        }
    }

    /**
     * Writes productName(done/total) into the count text, where total is the number of adapter
     * items and done counts items whose last uploaded photo has status 2; productName comes from
     * the JSON in the key_input_params extra. Example: three items whose last photos have statuses
     * 2, 1 and 2, with productName A, give A(2/3); an item with no photos counts only in total.
     */
    public final void updateCountText() {
        try {
            AcPhotoHolderBinding homeViews = this.binding;
            if (homeViews != null) {
                TextView countTxt = (TextView) ((g_2) homeViews.iItem).Q;
                StringBuilder sb = new StringBuilder();
                JSONObject inputParams;
                try {
                    String input = getIntent().getStringExtra("key_input_params");
                    // A missing extra reads as "{}", and JSON that fails to parse is caught below,
                    // so in both cases the name part is empty.
                    if (input == null) {
                        input = "{}";
                    }
                    String msg = "getInputParams = ".concat(input);
                    if (NativeLib.Companion.getIS_OPEN_LOG()) {
                        kotlin.jvm.internal.Intrinsics.checkNotNull(msg);
                        Log.d("HolderShowAc", msg);
                    }
                    inputParams = new JSONObject(input);
                } catch (Exception e) {
                    e.printStackTrace();
                    inputParams = new JSONObject();
                }
                // has() comes first because getString throws JSONException on a missing key.
                StringBuilder sb2 = sb.append(inputParams.has("productName") ? inputParams.getString("productName") : "").append('(');
                ArrayList itemList = this.getAdapter().items;
                int i = 0;
                boolean isEmpty = itemList.isEmpty();
                if (!isEmpty) {
                    for (Object element : itemList) {
                        PhotoConfig config = (PhotoConfig) element;
                        ArrayList uploadPhotos = config.getUploadPhotos();
                        if (uploadPhotos != null && (uploadPhotos.isEmpty() != true)) {
                            // 取最后一张
                            SimplePhoto photo = (SimplePhoto) CollectionsKt.lastOrNull(uploadPhotos);
                            if (photo != null) {
                                Integer status = photo.getUploadStatus();
                                if (status != null && status == 2) {
                                    // The check fires only if i wraps past Integer.MAX_VALUE.
                                    if (++i < 0) {
                                        throw new ArithmeticException("Count overflow has happened.");
                                    }
                                }
                            }
                        }
                    }
                }
                TextView textView = countTxt;
                textView.setText(sb2.append(i).append('/').append(getAdapter().items.size()).append(')').toString());
            }
        } catch (Throwable thrown) {
            // Every throwable, including the checked JSONException from getString, leaves through
            // rethrow unchanged, so this method need not declare it.
            throw rethrow(thrown);
        }
    }

    // 不声明受检异常直接抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the given throwable itself is thrown; the RuntimeException
        // return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * isFinish ends true only when CameraAc.photoData and its config list exist, every config has
     * at least one uploaded photo, and every one of those photos has status 2; an empty config
     * list therefore counts as finished. The labeled break leaves both loops at the first photo
     * that fails. The result picks the button's selected state and which of two orange backgrounds
     * it gets.
     */
    public final void updateBtStatus() {
        boolean isFinish = false;
        PhotoData photoData = CameraAc.photoData;
        if (photoData != null) {
            ArrayList<PhotoConfig> photoConfigDTOS = photoData.getPhotoConfigDTOS();
            if (photoConfigDTOS != null) {
                isFinish = true;
                configLoop:
                for (PhotoConfig config : photoConfigDTOS) {
                    ArrayList<SimplePhoto> uploadPhotos = config.getUploadPhotos();
                    if (uploadPhotos == null || uploadPhotos.isEmpty() == true) {
                        isFinish = false;
                        break;
                    }
                    ArrayList<SimplePhoto> newUploadPhotos = config.getUploadPhotos();
                    if (newUploadPhotos == null) {
                        isFinish = false;
                        break;
                    }
                    // Unlike the count, which looks only at the last photo, this needs all of
                    // them: statuses 1 then 2 make the count treat the item as done but keep
                    // isFinish false.
                    for (SimplePhoto photo : newUploadPhotos) {
                        Integer status = photo.getUploadStatus();
                        if (status == null || status != 2) {
                            isFinish = false;
                            break configLoop;
                        }
                    }
                }
            }
        }
        String msg = "updateBtStatus isFinish = " + isFinish;
        if (NativeLib.Companion.getIS_OPEN_LOG()) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(msg);
            Log.d("HolderShowAc", msg);
        }
        AcPhotoHolderBinding homeViews = this.binding;
        // With no binding the state is only logged.
        if (homeViews != null) {
            TextView yTextView = (TextView) homeViews.confirmBt;
            GradientDrawable drawable;
            if (isFinish) {
                yTextView.setSelected(true);
                int color = androidx.core.content.ContextCompat.getColor(this, R.color.orange_FF9600);
                drawable = AppUtils.createRoundedDrawable(color, 8);
            } else {
                yTextView.setSelected(false);
                int color = androidx.core.content.ContextCompat.getColor(this, R.color.orange_88FF9600);
                drawable = AppUtils.createRoundedDrawable(color, 8);
            }
            yTextView.setBackground(drawable);
        }
    }

    static {
        // Runs once when the class loads and gives UPLOAD_STATUS_NONE the value 0.
        UPLOAD_STATUS_NONE = 0;
    }


}
