/*
 * Base screen for one chat channel. It connects the message list, text input, send button and
 * attachment button to a view model that the subclass supplies, and it turns that model's LiveData
 * streams into toolbar, typing-indicator and list updates. Attachments go through a content
 * picker, with a storage permission request first on older Android versions. The picked file is
 * checked for type and size, its MIME type and byte size are stored in fields, and it is handed as
 * a stream to the subclass's sendAttachment along with one shared progress listener. That listener
 * reads those fields to show the upload percentage and report analytics, then clears them.
 */
package app.messenger;

import app.chat.adapter.ChannelListAdapter;
import app.chat.adapter.ChatAdapter;
import app.dialog.ImageDialogFragment;
import app.dialog.VideoDialogFragment;
import app.extensions.AppUtils;
import app.model.IdentifiedRoom;
import app.ui.BaseFragment;
import app.util.EditTextUtils;
import app.util.FileUtils;
import app.util2.DebouncedClickListener;
import app.util2.UriFileUtils;
import chat.viewmodel.BaseChatViewModel;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.quavolin.ayadidoctor.R;
import com.quavolin.shared.databinding.FragmentChannelBinding;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.twilio.conversations.ProgressListener;

import io.intercom.android.sdk.Intercom;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

import kotlin.Unit;

import kotlin.text.StringsKt;

/**
 * Subclasses supply the adapter, view model, analytics hooks and identity; CH and ROOM only pass
 * through to the view model type.
 */
public abstract class BaseChannelFragment<CH extends ChannelListAdapter.ChannelItem, ROOM extends IdentifiedRoom> extends BaseFragment<FragmentChannelBinding> implements ChatAdapter.ChatActionListener {

    /**
     * Called in initViews each time the view is created; the result is stored in adapter and set
     * on the recycler.
     */
    public abstract ChatAdapter getChatAdapter();

    public abstract BaseChatViewModel<CH, ROOM> getViewModel();

    public abstract AnalyticsCallback getAnalyticsCallback();

    public abstract String getMyIdentity();

    /**
     * Receives attachment events. Sizes given to the success and failure calls are in kilobytes
     * (bytes / 1024) when known, and both arguments are null when no file was picked or permission
     * was denied.
     */
    public interface AnalyticsCallback {
        void trackTextFieldClick();

        void trackAttachmentSuccess(String fileType, Long fileSize);

        void trackAttachmentFailed(String fileType, Long fileSize);

        void trackAttachmentClick();
    }


    /**
     * Byte size and MIME type of the upload in progress. Both are set just before sendAttachment
     * and read by progressListener, which sets them back to null on completion.
     */
    private Long fileSize;
    private String fileType;

    // Accepts only images and videos of at most 11 MB
    private final ActivityResultLauncher<String> fileResultLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
        // A null uri means the picker closed without a choice, which is tracked as a failure with
        // no type or size.
        if (uri == null) {
            getAnalyticsCallback().trackAttachmentFailed(null, null);
            return;
        }

        try {
            // A null result means the uri could not be turned into a File, so only a toast is
            // shown and nothing is tracked.
            File file = UriFileUtils.toFile(requireContext(), uri);
            if (file == null) {
                Toast.makeText(requireContext(), R.string.cant_access_file, Toast.LENGTH_SHORT).show();
                return;
            }

            String mimeType = FileUtils.getMimeType(file);
            // A missing MIME type becomes empty so that it falls into the unsupported-type branch
            // instead of reaching startsWith as null.
            if (mimeType == null) {
                mimeType = "";
            }
            // The prefix match is case-sensitive, so for example "image/png" and "video/mp4" pass,
            // while "application/pdf" goes to the unsupported-type snackbar.
            if (StringsKt.startsWith(mimeType, "video", false) || StringsKt.startsWith(mimeType, "image", false)) {
                // Bytes are divided by 1024 twice. 12,000,000 bytes gives about 11.44 and is
                // rejected, while exactly 11,534,336 bytes gives 11.0 and passes because the check
                // is strictly greater. A file that does not exist counts as 0.0.
                Double fileSizeMb = file.exists() ? (double) file.length() / 1024 / 1024 : 0.0;
                if (fileSizeMb > 11.0) {
                    View root = getBinding().getRoot();
                    String message = root.getContext().getString(R.string.file_is_to_big);
                    Snackbar snackbar = Snackbar.make(root, message, Snackbar.LENGTH_SHORT);
                    snackbar.setAnimationMode(Snackbar.ANIMATION_MODE_SLIDE);
                    Context snackbarContext = snackbar.getView().getContext();
                    // The error background and white text are applied to the snackbar's own view.
                    // The message text view is reached through that view's first child, cast to
                    // SnackbarContentLayout.
                    ColorStateList backgroundTint = ColorStateList.valueOf(ContextCompat.getColor(snackbarContext, R.color.error));
                    snackbar.getView().setBackgroundTintList(backgroundTint);
                    int textColor = ContextCompat.getColor(snackbar.getView().getContext(), R.color.greyscale_white);
                    ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getMessageView().setTextColor(textColor);
                    snackbar.show();
                    // The failure is reported in kilobytes, so 12,000,000 bytes becomes 11718.
                    getAnalyticsCallback().trackAttachmentFailed(FileUtils.getMimeType(file), file.length() / 1024);
                    return;
                }

                // These are set before the upload starts because progressListener reads fileSize
                // for its percentage and reports both values on completion.
                this.fileType = FileUtils.getMimeType(file);
                this.fileSize = file.length();

                String name = file.getName();
                FileInputStream inputStream;
                try {
                    // Ownership of this open stream passes to sendAttachment.
                    inputStream = new FileInputStream(file);
                } catch (FileNotFoundException e) {
                    // ends in the same toast as an unreadable file
                    Toast.makeText(requireContext(), R.string.cant_access_file, Toast.LENGTH_SHORT).show();
                    return;
                }

                String type = FileUtils.getMimeType(file);
                if (type != null) {
                    sendAttachment(name, inputStream, type, this.progressListener);
                } else {
                    Toast.makeText(requireContext(), R.string.cant_access_file, Toast.LENGTH_SHORT).show();
                }
            } else {
                // Files that are neither image nor video only get the error snackbar; unlike the
                // oversize case, no failure is tracked.
                View root = getBinding().getRoot();
                String message = root.getContext().getString(R.string.not_supported_file_type);
                Snackbar snackbar = Snackbar.make(root, message, Snackbar.LENGTH_SHORT);
                snackbar.setAnimationMode(Snackbar.ANIMATION_MODE_SLIDE);
                Context snackbarContext = snackbar.getView().getContext();
                ColorStateList backgroundTint = ColorStateList.valueOf(ContextCompat.getColor(snackbarContext, R.color.error));
                snackbar.getView().setBackgroundTintList(backgroundTint);
                int textColor = ContextCompat.getColor(snackbar.getView().getContext(), R.color.greyscale_white);
                ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getMessageView().setTextColor(textColor);
                snackbar.show();
            }
        } catch (RuntimeException e) {
            Toast.makeText(requireContext(), R.string.cant_access_file, Toast.LENGTH_SHORT).show();
        }
    });

    /**
     * Both launchers are registered as field initializers, so they exist before the fragment is
     * created, as the activity result API requires. Once permission is granted the picker opens
     * for any content type, and the type filter is applied afterwards in fileResultLauncher.
     */
    private final ActivityResultLauncher<String> accessStoragePermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
        if (isGranted) {
            fileResultLauncher.launch("*/*");
        } else {
            getAnalyticsCallback().trackAttachmentFailed(null, null);
            AppUtils.showToast(requireActivity(), R.string.no_permission_granted);
        }
    });

    public BaseChannelFragment() {
        super(FragmentChannelBinding.class);
    }

    public ChatAdapter adapter;

    public final ChatAdapter getAdapter() {
        return adapter;
    }

    public final void setAdapter(ChatAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model's messages are cleared before the fragment is popped, so they are not
        // kept after leaving this screen.
        AppUtils.handleBackPress(
                requireActivity(),
                this,
                () -> {
                    getViewModel().clearMessages();
                    popBackStack();
                    return Unit.INSTANCE;
                }
        );
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: initViews assigns adapter, which the messages observer set up in
        // initObservers dereferences.
        initViews();
        iniListeners();
        initObservers();
    }

    private void initViews() {
        adapter = getChatAdapter();
        FragmentChannelBinding binding = getBinding();
        binding.recycler.setAdapter(adapter);
    }

    private void iniListeners() {
        FragmentChannelBinding binding = getBinding();

        binding.inputEt.setOnClickListener(view -> {
            getAnalyticsCallback().trackTextFieldClick();
        });

        binding.inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This runs on every edit, including the empty text set by the clear-input
                // observer after a send.
                getViewModel().sendTyping();
            }
        });

        binding.sendBtn.setOnClickListener(new DebouncedClickListener(0, view -> {
            // Only the current text is sent here; the field is emptied only when the view model
            // emits on getClearInputLD.
            getViewModel().sendMessage(EditTextUtils.toText(binding.inputEt.getText()));
            return Unit.INSTANCE;
        }, 1));

        binding.attachmentBtn.setOnClickListener(new DebouncedClickListener(0, view -> {
           selectFile();
           getAnalyticsCallback().trackAttachmentClick();
           return Unit.INSTANCE;
        }, 1));

        // The listener gets this fragment so that it can reach getViewModel when loading earlier
        // messages.
        binding.recycler.addOnScrollListener(new MessageScrollListener(binding, this));
    }

    private void initObservers() {
        getViewModel().getMessagesLD().observe(getViewLifecycleOwner(), list -> adapter.submitItems(list));
        getViewModel().getParticipantNameLD().observe(getViewLifecycleOwner(), (participantName) -> {
            // The participant name is used twice, as the toolbar title and inside the typing text,
            // whose visibility the next observer toggles.
            getBinding().toolbar.setTitle(participantName);
            getBinding().typingIndicator.setText(getString(R.string.user_typing, participantName));
        });
        getViewModel().isParticipantTypingLD().observe(getViewLifecycleOwner(), (isTyping) -> {
            getBinding().typingIndicator.setVisibility(isTyping ? View.VISIBLE : View.GONE);
        });
        getViewModel().getClearInputLD().observe(getViewLifecycleOwner(), it -> getBinding().inputEt.setText(""));
        // The scroll-to-end event jumps to adapter position 0, while MessageScrollListener loads
        // earlier messages at the highest position, so the newest items sit at position 0.
        getViewModel().getScrollToEndLD().observe(getViewLifecycleOwner(), it -> getBinding().recycler.scrollToPosition(0));
    }

    private void selectFile() {
        Context context = requireContext();
        String permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        // From API 33 (TIRAMISU) on, the picker opens without asking. Below that,
        // READ_EXTERNAL_STORAGE is requested first unless it is already granted, and the answer
        // arrives in accessStoragePermission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                || ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            fileResultLauncher.launch("*/*");
        } else {
            accessStoragePermission.launch(permission);
        }
    }

    @Override
    public void onFeedbackClick() {
        Intercom.client().displayMessenger();
    }

    @Override
    public void onImageClick(Bitmap image) {
        FragmentManager fragmentManager = getParentFragmentManager();
        ImageDialogFragment dialog = new ImageDialogFragment();
        Bundle bundle = new Bundle();
        // The bitmap goes into the dialog arguments under the key "image", which
        // ImageDialogFragment has to read with the same key.
        bundle.putParcelable("image", image);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, ImageDialogFragment.TAG);
    }

    @Override
    public void onVideoClick(String url) {
        FragmentManager fragmentManager = getParentFragmentManager();
        VideoDialogFragment dialog = new VideoDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("video_url", url);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, VideoDialogFragment.TAG);
    }

    public abstract void sendAttachment(
            String name,
            InputStream inputStream,
            String type,
            ProgressListener progressListener
    );

    /**
     * One listener is shared by every upload this fragment starts. Its callbacks can arrive after
     * the fragment is detached, so each returns early when isAdded is false, before getBinding or
     * getString are used.
     */
    private final ProgressListener progressListener = new ProgressListener() {
        @Override
        public void onStarted() {
            if (!isAdded()) {
                return;
            }

            FragmentChannelBinding binding = getBinding();
            TextView indicator = binding.uploadingIndicator;

            indicator.setVisibility(View.VISIBLE);
            indicator.setText(R.string.file_is_uploading);
        }

        @Override
        public void onProgress(long uploadedBytes) {
            if (!isAdded()) {
                return;
            }

            // This is an integer percentage of fileSize, so 512,000 of 2,048,000 bytes gives 25.
            Long progressPercentage = fileSize == null ? null : uploadedBytes * 100 / fileSize;
            String text = getString(R.string.file_is_uploading) + " " + progressPercentage + "%";
            getBinding().uploadingIndicator.setText(text);
        }

        @Override
        public void onCompleted(@Nullable String result) {
            if (!isAdded()) {
                return;
            }

            // Success is reported in kilobytes. Both fields are then reset, so the next upload
            // starts with empty state.
            getAnalyticsCallback().trackAttachmentSuccess(fileType, fileSize == null ? null : fileSize / 1024);
            getBinding().uploadingIndicator.setVisibility(View.GONE);
            fileSize = null;
            fileType = null;
        }
    };

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
