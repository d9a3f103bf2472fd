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

import androidx.viewbinding.ViewBindings;

import items.OrderStatusItemBinding;

/**
 * View binding of R.layout.ac_camera (CameraAc): every child must exist or bind() names the missing
 * one.
 */
public final class CameraBinding {
    /**
     * The inflated layout itself, not found by id; the other fields are its children.
     */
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
    /**
     * A nested binding, not a view; the tile's own view is statusItem.getRoot().
     */
    public final OrderStatusItemBinding statusItem;
    public final TextView doneView;
    public final TextView deleteTv;
    public final TextView confirmTv;

    /**
     * Private, so instances come only from bind or inflate, where every field has been checked to
     * be non-null.
     */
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

    /**
     * Inflates with no parent and without attaching, so the root's XML layout params take effect
     * only once the caller adds the root to a container.
     */
    public static CameraBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.ac_camera, null, false));
    }

    /**
     * Looks up each child in a fixed order and stops at the first one missing; that id is the one
     * named in the exception. Views outside rootView's subtree are never found.
     */
    public static CameraBinding bind(View rootView) {
        // id is set before every lookup so that, on falling through to the throw, it still holds
        // the id that was not found.
        int id = R.id.preview_view;
        PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
        if (previewView != null) {
            id = R.id.review_im;
            ImageView reviewIm = ViewBindings.findChildViewById(rootView, id);
            if (reviewIm != null) {
                id = R.id.focus_view;
                FocusImageView focusView = ViewBindings.findChildViewById(rootView, id);
                if (focusView != null) {
                    id = R.id.zoom_rv;
                    RecyclerView zoomRv = ViewBindings.findChildViewById(rootView, id);
                    if (zoomRv != null) {
                        id = R.id.camera_group;
                        Group cameraGroup = ViewBindings.findChildViewById(rootView, id);
                        if (cameraGroup != null) {
                            id = R.id.camera_back_im;
                            ImageView backIm = ViewBindings.findChildViewById(rootView, id);
                            if (backIm != null) {
                                id = R.id.title_tv;
                                TextView titleTv = ViewBindings.findChildViewById(rootView, id);
                                if (titleTv != null) {
                                    id = R.id.tip_layout;
                                    ConstraintLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (tipLayout != null) {
                                        id = R.id.tip_title;
                                        TextView tipTitle = ViewBindings.findChildViewById(rootView, id);
                                        if (tipTitle != null) {
                                            id = R.id.tip_content;
                                            TextView tipContent = ViewBindings.findChildViewById(rootView, id);
                                            if (tipContent != null) {
                                                id = R.id.toast_view;
                                                ToastTextView toastView = ViewBindings.findChildViewById(rootView, id);
                                                if (toastView != null) {
                                                    id = R.id.bottom_layout;
                                                    ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
                                                    if (bottomLayout != null) {
                                                        id = R.id.photo_rv;
                                                        RecyclerView photoRv = ViewBindings.findChildViewById(rootView, id);
                                                        if (photoRv != null) {
                                                            id = R.id.capture_button;
                                                            TakePictureBt captureButton = ViewBindings.findChildViewById(rootView, id);
                                                            if (captureButton != null) {
                                                                id = R.id.status_item;
                                                                // status_item is an include, so it is found as a
                                                                // plain View and wrapped below. If the tile lacks
                                                                // container, icon or label,
                                                                // OrderStatusItemBinding.bind throws its own
                                                                // exception before done_view is looked up.
                                                                View statusItem = ViewBindings.findChildViewById(rootView, id);
                                                                if (statusItem != null) {
                                                                    OrderStatusItemBinding statusItemBinding = OrderStatusItemBinding.bind(statusItem);
                                                                    id = R.id.done_view;
                                                                    TextView doneView = ViewBindings.findChildViewById(rootView, id);
                                                                    if (doneView != null) {
                                                                        id = R.id.delete_tv;
                                                                        TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
                                                                        if (deleteTv != null) {
                                                                            id = R.id.confirm_tv;
                                                                            TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
                                                                            if (confirmTv != null) {
                                                                                // Reached only when all eighteen children were
                                                                                // found. The cast assumes the root of ac_camera is a
                                                                                // ConstraintLayout; any other root throws
                                                                                // ClassCastException here.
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
        // The message carries the full resource name of the missing id, in the form
        // package:id/entry, for example the name of preview_view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
