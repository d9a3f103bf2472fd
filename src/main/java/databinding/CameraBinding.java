package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.dh.base_module.view.FocusImageView;
import com.dh.base_module.view.TakePictureBt;
import com.dh.base_module.view.ToastTextView;
import com.dh.door.R;

import compat.CameraPreconditions;

import items.OrderStatusItemBinding;

/**
 * View binding of R.layout.ac_camera (CameraAc): every child must exist or bind() names the missing
 * one.
 */
public final class CameraBinding {
    public final ConstraintLayout root;
    public final PreviewView previewView;
    public final ImageView reviewIm;
    public final FocusImageView focusView;
    public final RecyclerView zoomRv;
    public final Group cameraGroup;
    public final ImageView backIm;
    public final TextView titleTv;
    public final ConstraintLayout tipLayout;
    public final TextView tipTitle;
    public final TextView tipContent;
    public final ToastTextView toastView;
    public final ConstraintLayout bottomLayout;
    public final RecyclerView photoRv;
    public final TakePictureBt captureButton;
    public final OrderStatusItemBinding statusItem;
    public final TextView doneView;
    public final TextView deleteTv;
    public final TextView confirmTv;

    private CameraBinding(ConstraintLayout root, PreviewView previewView, ImageView reviewIm,
            FocusImageView focusView, RecyclerView zoomRv, Group cameraGroup, ImageView backIm,
            TextView titleTv, ConstraintLayout tipLayout, TextView tipTitle, TextView tipContent,
            ToastTextView toastView, ConstraintLayout bottomLayout, RecyclerView photoRv,
            TakePictureBt captureButton, OrderStatusItemBinding statusItem, TextView doneView,
            TextView deleteTv, TextView confirmTv) {
        this.root = root;
        this.previewView = previewView;
        this.reviewIm = reviewIm;
        this.focusView = focusView;
        this.zoomRv = zoomRv;
        this.cameraGroup = cameraGroup;
        this.backIm = backIm;
        this.titleTv = titleTv;
        this.tipLayout = tipLayout;
        this.tipTitle = tipTitle;
        this.tipContent = tipContent;
        this.toastView = toastView;
        this.bottomLayout = bottomLayout;
        this.photoRv = photoRv;
        this.captureButton = captureButton;
        this.statusItem = statusItem;
        this.doneView = doneView;
        this.deleteTv = deleteTv;
        this.confirmTv = confirmTv;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static CameraBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.ac_camera, null, false));
    }

    public static CameraBinding bind(View rootView) {
        int id = R.id.preview_view;
        PreviewView previewView = CameraPreconditions.findChildView(rootView, id);
        if (previewView != null) {
            id = R.id.review_im;
            ImageView reviewIm = CameraPreconditions.findChildView(rootView, id);
            if (reviewIm != null) {
                id = R.id.focus_view;
                FocusImageView focusView = CameraPreconditions.findChildView(rootView, id);
                if (focusView != null) {
                    id = R.id.zoom_rv;
                    RecyclerView zoomRv = CameraPreconditions.findChildView(rootView, id);
                    if (zoomRv != null) {
                        id = R.id.camera_group;
                        Group cameraGroup = CameraPreconditions.findChildView(rootView, id);
                        if (cameraGroup != null) {
                            id = R.id.camera_back_im;
                            ImageView backIm = CameraPreconditions.findChildView(rootView, id);
                            if (backIm != null) {
                                id = R.id.title_tv;
                                TextView titleTv = CameraPreconditions.findChildView(rootView, id);
                                if (titleTv != null) {
                                    id = R.id.tip_layout;
                                    ConstraintLayout tipLayout = CameraPreconditions.findChildView(rootView, id);
                                    if (tipLayout != null) {
                                        id = R.id.tip_title;
                                        TextView tipTitle = CameraPreconditions.findChildView(rootView, id);
                                        if (tipTitle != null) {
                                            id = R.id.tip_content;
                                            TextView tipContent = CameraPreconditions.findChildView(rootView, id);
                                            if (tipContent != null) {
                                                id = R.id.toast_view;
                                                ToastTextView toastView = CameraPreconditions.findChildView(rootView, id);
                                                if (toastView != null) {
                                                    id = R.id.bottom_layout;
                                                    ConstraintLayout bottomLayout = CameraPreconditions.findChildView(rootView, id);
                                                    if (bottomLayout != null) {
                                                        id = R.id.photo_rv;
                                                        RecyclerView photoRv = CameraPreconditions.findChildView(rootView, id);
                                                        if (photoRv != null) {
                                                            id = R.id.capture_button;
                                                            TakePictureBt captureButton = CameraPreconditions.findChildView(rootView, id);
                                                            if (captureButton != null) {
                                                                id = R.id.status_item;
                                                                View statusItem = CameraPreconditions.findChildView(rootView, id);
                                                                if (statusItem != null) {
                                                                    OrderStatusItemBinding statusItemBinding = OrderStatusItemBinding.bind(statusItem);
                                                                    id = R.id.done_view;
                                                                    TextView doneView = CameraPreconditions.findChildView(rootView, id);
                                                                    if (doneView != null) {
                                                                        id = R.id.delete_tv;
                                                                        TextView deleteTv = CameraPreconditions.findChildView(rootView, id);
                                                                        if (deleteTv != null) {
                                                                            id = R.id.confirm_tv;
                                                                            TextView confirmTv = CameraPreconditions.findChildView(rootView, id);
                                                                            if (confirmTv != null) {
                                                                                return new CameraBinding((ConstraintLayout) rootView,
                                                                                        previewView, reviewIm, focusView, zoomRv,
                                                                                        cameraGroup, backIm, titleTv, tipLayout,
                                                                                        tipTitle, tipContent, toastView, bottomLayout,
                                                                                        photoRv, captureButton, statusItemBinding,
                                                                                        doneView, deleteTv, confirmTv);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
