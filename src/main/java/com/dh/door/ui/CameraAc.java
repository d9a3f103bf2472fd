package com.dh.door.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.door.CameraPermissionCallback;
import app.door.CameraPhotoClickListener;
import app.door.CameraPhotoLambda;
import app.door.CameraViewModel;
import app.door.DevicePhotoProcessor;
import app.door.HolderResultLambda;
import app.door.PhotoUploadCoroutine;
import app.door.VisibilityJob;
import app.photo.ActionClickListener;
import app.photo.PhotoAdapter;

import com.bumptech.glide.Glide;
import com.dh.base_module.bean.PhotoConfig;
import com.dh.base_module.bean.PhotoData;
import com.dh.base_module.bean.SimplePhoto;
import com.dh.base_module.view.IndexedClickListener;
import com.dh.base_module.view.PictureViewPagerPop;
import com.dh.door.R;
import com.dh.native_api.NativeLib;

import colors.ColorResolver;

import databinding.CameraBinding;

import java.io.File;
import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Camera inspection screen: loads the photo slots of the device under inspection (extra
 * "key_input_params", a JSON string), takes one photo per slot and uploads it to OSS, reviews a
 * slot's photo (retake / confirm), shows the sample pictures of a slot, and when every slot has a
 * photo opens the confirmation screen (HolderShowAc, request 10096).
 */
public final class CameraAc extends CameraViewModel {
    /**
     * The request codes are matched in onActivityResult and onRequestPermissionsResult. A result
     * with any other code is ignored there.
     */
    public static final int REQUEST_HOLDER_SHOW = 10096;
    public static final int REQUEST_CAMERA_PERMISSION = 10095;

    /** The photo slots loaded from the server (shared with HolderShowAc). */
    public static PhotoData photoData;

    /**
     * The sample pop is built on first use, not in onCreate.
     */
    public final Lazy pagerPop = LazyKt.lazy(() -> new PictureViewPagerPop(this));
    private final PhotoAdapter photoAdapter = new PhotoAdapter();
    private String inputParams;

    public final PhotoAdapter getPhotoAdapter() {
        return this.photoAdapter;
    }

    public final String getInputParams() {
        return this.inputParams;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String params = getIntent().getStringExtra("key_input_params");
        // A missing extra falls back to an empty JSON object, so the params are never null.
        this.inputParams = params == null ? "{}" : params;
        CameraBinding cameraBinding = this.binding;

        photoAdapter.recyclerView = cameraBinding.photoRv;
        photoAdapter.listener = new HolderResultLambda(this, 0);
        cameraBinding.photoRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        cameraBinding.photoRv.setAdapter(photoAdapter);

        cameraBinding.statusItem.icon.setImageResource(R.mipmap.camera_sample_icon);
        cameraBinding.statusItem.label.setText("示例");
        cameraBinding.statusItem.label.setTextColor(ColorResolver.getColor(this, R.color.white));
        cameraBinding.statusItem.root.setOnClickListener(new CameraPhotoClickListener(2, this));
        cameraBinding.deleteTv.setOnClickListener(new CameraPhotoClickListener(0, this));
        cameraBinding.confirmTv.setOnClickListener(new CameraPhotoClickListener(1, this));
        cameraBinding.doneView.setOnClickListener(new ActionClickListener(1, cameraBinding, this));
        cameraBinding.bottomLayout.setOnClickListener(new IndexedClickListener(4));

        // Draws the title first, starts in the shooting state, and then asks for permissions. The
        // upload coroutine runs in the lifecycle scope, so it ends with the activity.
        refreshViews();
        switchState(1);
        requestCameraPermission();
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                new PhotoUploadCoroutine(this, null));
    }

    /**
     * The camera and the storage the photos go to (the photo permission from API 33, before it
     * the external storage); the camera shows only when both are granted.
     */
    private void requestCameraPermission() {
        String storage = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.WRITE_EXTERNAL_STORAGE;
        String[] permissions = {Manifest.permission.CAMERA, storage};
        ArrayList<String> granted = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            }
        }
        // The callback is called directly only when both permissions are already held. Otherwise
        // both are requested, even one that was already granted.
        if (granted.size() == permissions.length) {
            new CameraPermissionCallback(this).b(granted, true);
        } else {
            ActivityCompat.requestPermissions(this, permissions, REQUEST_CAMERA_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CAMERA_PERMISSION) {
            return;
        }
        ArrayList<String> granted = new ArrayList<>();
        ArrayList<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // The results array can be shorter than the permissions, for example empty after a
            // cancelled request. A permission with no result counts as denied.
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        CameraPermissionCallback callback = new CameraPermissionCallback(this);
        // On a partial grant, b gets false and a also runs with the denied list, so both may be
        // called.
        if (!granted.isEmpty()) {
            callback.b(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.a(denied);
        }
    }

    /** Redraws the title (product name and photos taken / slots) and the done button. */
    public final void refreshViews() {
        CameraBinding cameraBinding = this.binding;
        // With no binding there is nothing to draw.
        if (cameraBinding == null) {
            return;
        }
        int total = photoAdapter.getItemCount();
        int taken = photoAdapter.countUploaded();
        PhotoData data = photoData;
        String name = data != null && data.getName() != null ? data.getName() : "";
        cameraBinding.titleTv.setText(name + "(" + taken + "/" + total + ")");
        // Example: 3 of 3 taken shows "完成" selected on full orange, while 2 of 3 shows "下一项". An
        // empty slot list never counts as done.
        boolean allTaken = total > 0 && taken == total;
        cameraBinding.doneView.setSelected(allTaken);
        cameraBinding.doneView.setText(allTaken ? "完成" : "下一项");
        cameraBinding.doneView.setBackgroundColor(ColorResolver.getColor(this,
                allTaken ? R.color.orange_FF9600 : R.color.orange_88FF9600));
    }

    /**
     * Code 1: the selected slot changed or its photo did; shows the camera for a slot without a
     * photo and the photo for one that has it, and the sample tile when the slot has samples.
     */
    public final void updateState(int code) {
        if (code != 1) {
            return;
        }
        PhotoConfig config = photoAdapter.getCurrentPhoto();
        // A slot has a photo when it has a local file or a non-empty upload path.
        boolean hasPhoto = config != null && (config.getFirstLocalUri() != null
                || (config.getFirstUploadPath() != null && config.getFirstUploadPath().length() != 0));
        switchState(hasPhoto ? 2 : 1);
        boolean hasSamples = config != null && config.getSamplePhotos() != null && !config.getSamplePhotos().isEmpty();
        // The sample tile's visibility is applied in a coroutine on the main dispatcher.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                new VisibilityJob(this, hasSamples, null));
    }

    /**
     * State 1 shoots (preview and shutter), state 2 reviews the slot's photo (retake / confirm);
     * the title and done button are redrawn either way.
     */
    public final void switchState(int state) {
        CameraBinding cameraBinding = this.binding;
        if (cameraBinding == null) {
            return;
        }
        boolean review = state == 2;
        // INVISIBLE keeps the space of the shutter and sample tile while reviewing. The review
        // controls use GONE, so they take no space while shooting.
        cameraBinding.captureButton.setVisibility(review ? View.INVISIBLE : View.VISIBLE);
        cameraBinding.statusItem.root.setVisibility(review ? View.INVISIBLE : View.VISIBLE);
        cameraBinding.deleteTv.setVisibility(review ? View.VISIBLE : View.GONE);
        cameraBinding.confirmTv.setVisibility(review ? View.VISIBLE : View.GONE);
        cameraBinding.reviewIm.setVisibility(review ? View.VISIBLE : View.GONE);
        if (review) {
            PhotoConfig config = photoAdapter.getCurrentPhoto();
            // The local file is preferred, so a photo just taken shows without fetching the
            // uploaded copy.
            File file = config == null ? null : config.getFirstLocalUri();
            if (file != null) {
                Glide.with(this).load(file).into(cameraBinding.reviewIm);
            } else if (config != null) {
                Glide.with(this).load(config.getFirstUploadPath()).into(cameraBinding.reviewIm);
            }
        } else {
            // Cleared so that the previous slot's photo does not show when review opens next.
            cameraBinding.reviewIm.setImageDrawable(null);
        }
        refreshViews();
    }

    /** Confirms the slot's photo: uploads it unless it is uploaded or uploading, then goes on. */
    public final void onConfirmClick() {
        PhotoConfig config = photoAdapter.getCurrentPhoto();
        ArrayList<SimplePhoto> photos = config == null ? null : config.getUploadPhotos();
        SimplePhoto photo = photos == null || photos.isEmpty() ? null : photos.get(0);
        if (photo != null && photo.getLocalFileUri() != null) {
            Integer status = photo.getUploadStatus();
            // Only a status of null, 0 or 3 starts an upload; any other status is left alone. The
            // selection moves on either way.
            if (status == null || status == 0 || status == 3) {
                DevicePhotoProcessor.INSTANCE.upload(this, photo, photo.getLocalFileUri(), new CameraPhotoLambda(this, photo));
            }
        }
        photoAdapter.selectNextPending();
        updateState(1);
    }

    @Override
    public void onPhotoSaved(Uri savedUri) {
        File file = toFile(savedUri);
        String message = "onImageSaved = " + savedUri + " - " + file;
        if (NativeLib.Companion.getIS_OPEN_LOG()) {
            Log.d("CameraAc", message);
        }
        PhotoConfig config = photoAdapter.getCurrentPhoto();
        // A uri that gives no file, no selected slot, or a finishing activity drops the photo.
        if (file == null || config == null || isFinishing()) {
            return;
        }
        // A new photo replaces the slot's old one (its upload, if any, is cancelled), is uploaded
        // and the next empty slot is up.
        config.deleteAndClearLocal();
        ArrayList<SimplePhoto> photos = new ArrayList<>();
        SimplePhoto photo = new SimplePhoto(null, null, 0, file, null, null);
        photos.add(photo);
        config.setUploadPhotos(photos);
        DevicePhotoProcessor.INSTANCE.upload(this, photo, file, new CameraPhotoLambda(this, photo));
        photoAdapter.selectNextPending();
        updateState(1);
    }

    /** The file behind a saved photo's uri: a file uri, or a MediaStore row's data path. */
    private File toFile(Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file uri maps straight to its path. Any other uri is looked up in MediaStore for the
        // DATA column.
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        // The cursor is closed by try-with-resources. A failed query is logged and gives null.
        try (Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return new File(cursor.getString(0));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other requests, cancelled results and results without data are ignored.
        if (requestCode != REQUEST_HOLDER_SHOW || resultCode != RESULT_OK || data == null) {
            return;
        }
        // -2 marks a missing position, and -3 means the inspection was submitted. Negative values
        // other than -3 do nothing.
        int position = data.getIntExtra("key_position", -2);
        if (position == -3) {
            // Submitted: the inspection is done.
            setResult(RESULT_OK);
            finish();
        } else if (position >= 0) {
            // A slot to retake or that was cleared on the confirmation screen.
            photoAdapter.setSelectedPosition(position, false);
            updateState(1);
        }
    }
}
