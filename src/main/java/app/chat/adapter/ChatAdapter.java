/*
 * Renders a chat screen in a RecyclerView, mixing a top header, day headers and conversation
 * Message objects in one list that a subclass keeps in an AsyncListDiffer. getItemViewType picks
 * one of ten view types from each item's class, its media type prefix and whether its author
 * equals myIdentity. onCreateViewHolder inflates the matching layout, and onBindViewHolder passes
 * the item to that holder's bind method. Incoming holders extend the outgoing base, so every
 * message gets its time, and incoming ones also get the avatar and name from the subclass hooks.
 * Image loads are tracked per ImageView in a weak map so that late URL callbacks for recycled
 * views are dropped. Taps are reported through ChatActionListener.
 */
package app.chat.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import com.quavolin.ayadidoctor.R;
import com.quavolin.shared.databinding.ItemChatDateHeaderBinding;
import com.quavolin.shared.databinding.ItemChatImageInBinding;
import com.quavolin.shared.databinding.ItemChatImageOutBinding;
import com.quavolin.shared.databinding.ItemChatMessageInBinding;
import com.quavolin.shared.databinding.ItemChatMessageOutBinding;
import com.quavolin.shared.databinding.ItemChatTopHeaderBinding;
import com.quavolin.shared.databinding.ItemChatVideoInBinding;
import com.quavolin.shared.databinding.ItemChatVideoOutBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.twilio.conversations.Message;

import app.util2.DateFormatter;
import app.util2.DateUtils;
import app.util2.DebouncedClickListener;
import app.util2.LinkSpan;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;
import kotlin.Unit;
import androidx.core.content.ContextCompat;

/**
 * Subclasses supply the item list through getDiffer and fill in the opponent's name and avatar;
 * everything else about layout and binding is decided here.
 */
public abstract class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Values returned by getItemViewType and switched on in onCreateViewHolder; they must stay
     * distinct. The two file types reuse the text layouts rather than having their own.
     */
    public static final int TOP_HEADER_VIEW = 0;
    public static final int DATE_HEADER_VIEW = 1;
    public static final int TEXT_MESSAGE_IN_VIEW = 2;
    public static final int TEXT_MESSAGE_OUT_VIEW = 3;
    public static final int IMAGE_MESSAGE_IN_VIEW = 4;
    public static final int IMAGE_MESSAGE_OUT_VIEW = 5;
    public static final int VIDEO_MESSAGE_IN_VIEW = 6;
    public static final int VIDEO_MESSAGE_OUT_VIEW = 7;
    public static final int FILE_MESSAGE_IN_VIEW = 8;
    public static final int FILE_MESSAGE_OUT_VIEW = 9;

    /**
     * Compared with each Message author through Intrinsics.areEqual, which is null-safe: if this
     * is null, only messages whose author is also null count as outgoing.
     */
    private final String myIdentity;
    public final ChatActionListener listener;
    /**
     * Maps each image view to its latest load: either the Glide target that loadImage stored or a
     * plain Object token placed by setupImageMessage while the URL is still being fetched. Weak
     * keys mean an entry does not keep a discarded view alive.
     */
    private final Map<ImageView, Object> imageRequests = new WeakHashMap<>();

    public ChatAdapter(
            String myIdentity,
            ChatActionListener listener
    ) {
        super();
        // Throws NullPointerException at construction if listener is null; myIdentity is not
        // checked.
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.myIdentity = myIdentity;
        this.listener = listener;
    }

    /**
     * getItemCount, getItemViewType, onBindViewHolder and submitItems all read this differ, so it
     * has to return the same instance every time, or counts and bound items would come from
     * different lists. The two setup hooks run on every incoming-message bind.
     */
    public abstract androidx.recyclerview.widget.AsyncListDiffer<Object> getDiffer();
    public abstract DiffUtil.ItemCallback<Object> getDiffCallback();
    public abstract void setupOpponentName(@NonNull TextView tv);
    public abstract void setupAvatar(@NonNull ImageView iv);

    @Override
    public int getItemCount() {
        // AsyncListDiffer swaps in a submitted list only after its diff finishes, so the count
        // tracks the list that is actually shown, not the last one submitted.
        return getDiffer().getCurrentList().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // Inflating from the parent's context keeps the RecyclerView's theme; attachToRoot is
        // false below because RecyclerView attaches item views itself.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case TOP_HEADER_VIEW: {
                ItemChatTopHeaderBinding binding = ItemChatTopHeaderBinding.inflate(inflater, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
                holder = new TopHeaderViewHolder(binding);
                break;
            }
            case DATE_HEADER_VIEW: {
                ItemChatDateHeaderBinding binding = ItemChatDateHeaderBinding.inflate(inflater, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
                holder = new DateHeaderViewHolder(binding);
                break;
            }
            // A file message shares the incoming text layout, so it shows its message body and
            // time like a plain text message.
            case FILE_MESSAGE_IN_VIEW:
            case TEXT_MESSAGE_IN_VIEW: {
                ItemChatMessageInBinding binding = ItemChatMessageInBinding.inflate(inflater, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
                holder = new TextInViewHolder(binding);
                break;
            }
            case FILE_MESSAGE_OUT_VIEW:
            case TEXT_MESSAGE_OUT_VIEW: {
                ItemChatMessageOutBinding binding = ItemChatMessageOutBinding.inflate(inflater, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
                holder = new TextOutViewHolder(binding);
                break;
            }
            case IMAGE_MESSAGE_IN_VIEW: {
                ItemChatImageInBinding binding = ItemChatImageInBinding.inflate(inflater, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
                holder = new ImageInViewHolder(binding);
                break;
            }
            case IMAGE_MESSAGE_OUT_VIEW: {
                ItemChatImageOutBinding binding = ItemChatImageOutBinding.inflate(inflater, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
                holder = new ImageOutViewHolder(binding);
                break;
            }
            case VIDEO_MESSAGE_IN_VIEW: {
                ItemChatVideoInBinding binding = ItemChatVideoInBinding.inflate(inflater, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
                holder = new VideoInViewHolder(binding);
                break;
            }
            case VIDEO_MESSAGE_OUT_VIEW: {
                ItemChatVideoOutBinding binding = ItemChatVideoOutBinding.inflate(inflater, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
                holder = new VideoOutViewHolder(binding);
                break;
            }
            // Not reached by types from getItemViewType, which returns only the ten constants
            // above.
            default:
                throw new IllegalArgumentException();
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // The holder type came from getItemViewType for this same position, so the pair normally
        // matches; a holder and item that match none of these branches are left as they were, with
        // nothing bound.
        Object item = getDiffer().getCurrentList().get(position);

        if (holder instanceof BaseIncomingViewHolder
                && item instanceof Message) {
            ((BaseIncomingViewHolder) holder).bind((Message) item);
        } else if (holder instanceof BaseOutgoingViewHolder
                && item instanceof Message) {
            ((BaseOutgoingViewHolder) holder).bind((Message) item);
        } else if (holder instanceof TopHeaderViewHolder
                && item instanceof TopHeaderItem) {
            ((TopHeaderViewHolder) holder).bind((TopHeaderItem) item);
        } else if (holder instanceof DateHeaderViewHolder
                && item instanceof DateHeaderItem) {
            ((DateHeaderViewHolder) holder).bind((DateHeaderItem) item);
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getDiffer().getCurrentList().get(position);
        // The item's class decides first; for a Message the media type prefix is tested
        // case-sensitively. Example: media type "image/jpeg" from myIdentity gives
        // IMAGE_MESSAGE_OUT_VIEW (5), "application/pdf" from someone else gives
        // FILE_MESSAGE_IN_VIEW (8), and "Image/png" falls through to a file type. Any item that is
        // not a header or a Message throws.
        if (item instanceof TopHeaderItem) {
            return TOP_HEADER_VIEW;
        } else if (item instanceof DateHeaderItem) {
            return DATE_HEADER_VIEW;
        } else if (item instanceof Message) {
            Message message = (Message) item;
            if (message.hasMedia()) {
                String mediaType = message.getMediaType();
                // A message that reports media but has a null media type throws
                // NullPointerException here rather than falling through to the file types.
                Intrinsics.checkNotNullExpressionValue(mediaType, "item.mediaType");
                if (StringsKt.startsWith(mediaType, "image", false)) {
                    return isMyMessage(message) ? IMAGE_MESSAGE_OUT_VIEW : IMAGE_MESSAGE_IN_VIEW;
                } else {
                    String mediaType1 = message.getMediaType();
                    Intrinsics.checkNotNullExpressionValue(mediaType1, "item.mediaType");
                    if (StringsKt.startsWith(mediaType1, "video", false)) {
                        return isMyMessage(message) ? VIDEO_MESSAGE_OUT_VIEW : VIDEO_MESSAGE_IN_VIEW;
                    } else {
                        return isMyMessage(message) ? FILE_MESSAGE_OUT_VIEW : FILE_MESSAGE_IN_VIEW;
                    }
                }
            } else {
                return isMyMessage(message) ? TEXT_MESSAGE_OUT_VIEW : TEXT_MESSAGE_IN_VIEW;
            }
        } else {
            throw new IllegalArgumentException();
        }
    }



    /**
     * The cast is unchecked, so items must hold only TopHeaderItem, DateHeaderItem or Message, or
     * getItemViewType throws at layout time. AsyncListDiffer ignores a submit of the very same
     * List instance, so a changed list has to be passed as a new list object.
     */
    public final void submitItems(List<?> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        getDiffer().submitList((List<Object>) items);
    }

    private boolean isMyMessage(Message message) {
        return Intrinsics.areEqual(message.getAuthor(), myIdentity);
    }

    /**
     * Shows the time of getDateUpdatedAsDate, so an edited message shows when it was last updated,
     * not when it was sent.
     */
    private void setupTime(
            @NonNull TextView tv,
            @NonNull Message message
    ) {
        tv.setText(
            DateFormatter.formatTime$default(
                DateFormatter.INSTANCE,
                message.getDateUpdatedAsDate(),
                false,
                null, 6
            )
        );
    }

    // Loads the URL as a bitmap into a custom target that reports the result
    private void loadImage(String url, ImageView view, Function1<? super Bitmap, Unit> callback) {
        // The target returned by into() replaces the token for this view, which lets the next
        // setupImageMessage on the view find and clear this request. Glide.with ties the request
        // to the lifecycle of the view's context.
        imageRequests.put(view, com.bumptech.glide.Glide.with(view.getContext()).asBitmap().load(url).into(
            new ImageLoadTarget(view, callback)
        ));
    }

    /**
     * RequestOptions.frameOf(0L) makes Glide decode the frame at time zero of the video, giving
     * the first frame as a still thumbnail.
     */
    final void loadVideoThumbnail(Context ctx, String url, ImageView view) {
        com.bumptech.glide.Glide.with(ctx).load(url)
            .apply(com.bumptech.glide.request.RequestOptions.frameOf(0L))
            .into(view);
    }

    /*
    * ViewHolders
    * */

    public final class TopHeaderViewHolder extends RecyclerView.ViewHolder {

        public static final int viewType = TOP_HEADER_VIEW;
        public final ItemChatTopHeaderBinding binding;

        public TopHeaderViewHolder(@NonNull ItemChatTopHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The title comes from titleRes if set, else from titlePair's format resource filled with
         * its String, else it is empty. The feedback phrase from R.string.please_share_it_with_us
         * is then looked up in that title and turned into a link in the primary color that calls
         * listener.onFeedbackClick. Example: a 40-character title with the 12-character phrase at
         * index 28 gets a span over 28 to 40; a title without the phrase shows no link.
         */
        private void bind(@NonNull TopHeaderItem topHeader) {
            Intrinsics.checkNotNullParameter(topHeader, "topHeader");

            Context ctx = binding.getRoot().getContext();
            binding.imageView.setImageResource(topHeader.imageRes);
            int color = ContextCompat.getColor(ctx, R.color.primary);
            String text = ctx.getString(R.string.please_share_it_with_us);
            Intrinsics.checkNotNullExpressionValue(text, "ctx.getString(R.string.please_share_it_with_us)");
            String builtMessage = null;
            if ((topHeader.titleRes != null)) {
                builtMessage = ctx.getString(topHeader.titleRes.intValue());
            }
            if (builtMessage == null) {
                Pair<Integer, String> titlePair = topHeader.titlePair;
                builtMessage = titlePair != null ? ctx.getString(titlePair.getFirst().intValue(), titlePair.getSecond()) : null;
            }
            if (builtMessage == null) {
                builtMessage = "";
            }

            Map<String, Object> map = new HashMap<>();
            // The map holds this single phrase, but the loop below would span every entry it held,
            // each at the first place its key appears.
            View.OnClickListener clickListener = v -> listener.onFeedbackClick();
            Intrinsics.checkNotNullParameter(ctx, "context");
            Intrinsics.checkNotNullParameter(clickListener, "listener");
            LinkSpan linkSpan = new LinkSpan(null, ctx, clickListener, color);
            map.put(text, linkSpan);

            TextView textView = binding.textView;
            Intrinsics.checkNotNullExpressionValue(textView, "textView");
            Intrinsics.checkNotNullParameter(textView, "textView");
            Intrinsics.checkNotNullParameter(builtMessage, "text");
            Intrinsics.checkNotNullParameter(map, "spanMap");
            SpannableString ssb = new SpannableString(builtMessage);
            for (Map.Entry<String, Object> mapEntry : map.entrySet()) {
                String target = mapEntry.getKey();
                Object what = mapEntry.getValue();
                try {
                    int startIndex = StringsKt.indexOf(builtMessage, target, 0, false);
                    ssb.setSpan(what, startIndex, target.length() + startIndex, 33);
                } catch (RuntimeException e) {
                    // target not in the text: setSpan throws and this span is skipped
                }
            }

            textView.setText(ssb);
            // LinkMovementMethod delivers taps on the text to its clickable spans; spans set
            // without it do not receive clicks.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public final class DateHeaderViewHolder extends RecyclerView.ViewHolder {

        public final ItemChatDateHeaderBinding binding;

        public DateHeaderViewHolder(@NonNull ItemChatDateHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Picks a label for the header's day: the today string if the date falls on today's
         * calendar day, else the yesterday string if DateUtils counts it as yesterday, else the
         * date formatted by DateFormatter. Example: a header for two days ago shows the formatted
         * date.
         */
        private void bind(@NonNull DateHeaderItem dateHeader) {
            Intrinsics.checkNotNullParameter(dateHeader, "dateHeader");

            Context ctx = binding.getRoot().getContext();
            TextView textView = binding.text;
            Date day = dateHeader.date;
            Intrinsics.checkNotNullParameter(day, "day");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(day);
            String label;
            if (DateUtils.isSameDayCalendar(calendar, DateUtils.getTodayCalendar())) {
                label = ctx.getString(R.string.today);
            } else if (!DateUtils.isYesterday(dateHeader.date)) {
                label = DateFormatter.INSTANCE.formatDate(dateHeader.date);
            } else {
                label = ctx.getString(R.string.yesterday);
            }
            textView.setText(label);
        }
    }

    /**
     * Inherits the time setup from the outgoing base and adds the opponent's avatar and name; both
     * hooks run again on every bind, so a recycled view is reset for its new message.
     */
    public abstract class BaseIncomingViewHolder extends BaseOutgoingViewHolder {
        public BaseIncomingViewHolder(@NonNull androidx.viewbinding.ViewBinding binding) {
            super(binding);
        }

        public abstract TextView getNameView();
        public abstract ImageView getAvatarView();

        @Override
        public void bind(@NonNull Message message) {
            Intrinsics.checkNotNullParameter(message, "message");
            super.bind(message);
            setupAvatar(getAvatarView());
            setupOpponentName(getNameView());
        }
    }

    /**
     * Base for every message holder: it binds only the time, into the view the concrete holder
     * returns from getTimeView.
     */
    public abstract class BaseOutgoingViewHolder extends RecyclerView.ViewHolder {
        public BaseOutgoingViewHolder(@NonNull androidx.viewbinding.ViewBinding binding) {
            super(binding.getRoot());
        }

        public abstract TextView getTimeView();

        public void bind(@NonNull Message message) {
            Intrinsics.checkNotNullParameter(message, "message");
            setupTime(getTimeView(), message);
        }
    }

    /**
     * Incoming text and file messages: caches the name, avatar and time views once so each bind
     * reuses them.
     */
    public final class TextInViewHolder extends BaseIncomingViewHolder {

        public final ItemChatMessageInBinding binding;
        public final AppCompatTextView nameView;
        public final ShapeableImageView avatarView;
        public final AppCompatTextView timeView;

        public TextInViewHolder(@NonNull ItemChatMessageInBinding binding) {
            super(binding);
            this.binding = binding;

            AppCompatTextView nameTv = binding.nameTv;
            Intrinsics.checkNotNullExpressionValue(nameTv, "binding.nameTv");
            this.nameView = nameTv;

            ShapeableImageView avatarIv = binding.avatarIv;
            Intrinsics.checkNotNullExpressionValue(avatarIv, "binding.avatarIv");
            this.avatarView = avatarIv;

            AppCompatTextView timeTv = binding.timeTv;
            Intrinsics.checkNotNullExpressionValue(timeTv, "binding.timeTv");
            this.timeView = timeTv;
        }

        @NonNull
        @Override
        public TextView getTimeView() {
            return timeView;
        }

        @NonNull
        @Override
        public ImageView getAvatarView() {
            return avatarView;
        }

        @NonNull
        @Override
        public TextView getNameView() {
            return nameView;
        }

        /**
         * super.bind sets time, avatar and name before the body text is set.
         */
        @Override
        public void bind(@NonNull Message message) {
            Intrinsics.checkNotNullParameter(message, "message");
            super.bind(message);
            binding.messageTv.setText(message.getMessageBody());
        }
    }

    /**
     * Outgoing text and file messages: only time and body, no name or avatar.
     */
    public final class TextOutViewHolder extends BaseOutgoingViewHolder {

        public final ItemChatMessageOutBinding binding;
        public final AppCompatTextView timeView;

        public TextOutViewHolder(@NonNull ItemChatMessageOutBinding binding) {
            super(binding);
            this.binding = binding;

            AppCompatTextView timeTv = binding.timeTv;
            Intrinsics.checkNotNullExpressionValue(timeTv, "binding.timeTv");
            this.timeView = timeTv;
        }

        @NonNull
        @Override
        public TextView getTimeView() {
            return timeView;
        }

        @Override
        public void bind(@NonNull Message message) {
            Intrinsics.checkNotNullParameter(message, "message");
            super.bind(message);
            binding.messageTv.setText(message.getMessageBody());
        }
    }

    /**
     * Incoming image messages; the image load is handed to setupImageMessage together with this
     * layout's progress bar.
     */
    public final class ImageInViewHolder extends BaseIncomingViewHolder {

        public final ItemChatImageInBinding binding;
        public final AppCompatTextView nameView;
        public final ShapeableImageView avatarView;
        public final AppCompatTextView timeView;

        public ImageInViewHolder(@NonNull ItemChatImageInBinding binding) {
            super(binding);
            this.binding = binding;

            AppCompatTextView nameTv = binding.nameTv;
            Intrinsics.checkNotNullExpressionValue(nameTv, "binding.nameTv");
            this.nameView = nameTv;

            ShapeableImageView avatarIv = binding.avatarIv;
            Intrinsics.checkNotNullExpressionValue(avatarIv, "binding.avatarIv");
            this.avatarView = avatarIv;

            AppCompatTextView timeTv = binding.timeTv;
            Intrinsics.checkNotNullExpressionValue(timeTv, "binding.timeTv");
            this.timeView = timeTv;
        }

        @NonNull
        @Override
        public TextView getTimeView() {
            return timeView;
        }

        @NonNull
        @Override
        public ImageView getAvatarView() {
            return avatarView;
        }

        @NonNull
        @Override
        public TextView getNameView() {
            return nameView;
        }

        @Override
        public void bind(@NonNull Message message) {
            Intrinsics.checkNotNullParameter(message, "message");
            super.bind(message);

            setupImageMessage(message,
                    binding.imageView,
                    binding.progressBar);
        }
    }

    /**
     * Outgoing image messages, loaded through setupImageMessage like incoming ones.
     */
    public final class ImageOutViewHolder extends BaseOutgoingViewHolder {

        public final ItemChatImageOutBinding binding;
        public final AppCompatTextView timeView;

        public ImageOutViewHolder(@NonNull ItemChatImageOutBinding binding) {
            super(binding);
            this.binding = binding;

            AppCompatTextView timeTv = binding.timeTv;
            Intrinsics.checkNotNullExpressionValue(timeTv, "binding.timeTv");
            this.timeView = timeTv;
        }

        @NonNull
        @Override
        public TextView getTimeView() {
            return timeView;
        }

        @Override
        public void bind(@NonNull Message message) {
            Intrinsics.checkNotNullParameter(message, "message");
            super.bind(message);
            setupImageMessage(message,
                    binding.imageView,
                    binding.progressBar);
        }
    }

    /**
     * A recycled ImageView may still carry the previous message's click listener and Glide
     * request, so both are removed and the image is blanked before anything new is loaded. A fresh
     * token then marks this bind, and the temporary URL callback loads only if the token is still
     * the one in the map. Example: bind message A (token T1), then rebind the view to B (token T2)
     * before A's URL arrives; A's callback sees T2, not T1, and does nothing.
     */
    private void setupImageMessage(
            Message message,
            ImageView iv,
            @NonNull ContentLoadingProgressBar pr
    ) {
        iv.setOnClickListener(null);
        Object previous = imageRequests.get(iv);
        if (previous instanceof ImageLoadTarget) {
            com.bumptech.glide.Glide.with(iv.getContext()).clear((ImageLoadTarget) previous);
        }
        iv.setImageDrawable(null);
        Object token = new Object();
        imageRequests.put(iv, token);
        message.getMediaContentTemporaryUrl(url -> {
            if (imageRequests.get(iv) == token) {
                handleImageUrl(pr, ChatAdapter.this, iv, url);
            }
        });
    }

    /**
     * Public static entry point that only delegates, so the URL callback can start the load with
     * the adapter passed in explicitly.
     */
    public static void handleImageUrl(ContentLoadingProgressBar pr, ChatAdapter _this, ImageView iv, String url) {
        setupImageMessageStatic(pr, _this, iv, url);
    }

    /**
     * Shows the progress bar for the duration of the load and hides it when the callback reports,
     * whatever the result. A click listener that passes the bitmap to listener.onImageClick is
     * attached only when a bitmap arrives, so a view whose load gives null stays unclickable.
     */
    private static void setupImageMessageStatic(ContentLoadingProgressBar pr, ChatAdapter _this, ImageView iv, String url) {
        pr.show();

        Intrinsics.checkNotNullExpressionValue(url, "url");
        _this.loadImage(url, iv, new Function1<Bitmap, Unit>() {
            @Override
            public Unit invoke(Bitmap it) {
                pr.hide();
                if (it != null) {
                    iv.setOnClickListener(new DebouncedClickListener(0,
                      it2 -> { _this.listener.onImageClick(it); return Unit.INSTANCE; },
                      1));
                }
                return Unit.INSTANCE;
            }
        });
    }

    public final class VideoInViewHolder extends BaseIncomingViewHolder {

        public final ItemChatVideoInBinding binding;
        public final AppCompatTextView nameView;
        public final ShapeableImageView avatarView;
        public final AppCompatTextView timeView;

        public VideoInViewHolder(@NonNull ItemChatVideoInBinding binding) {
            super(binding);
            this.binding = binding;

            AppCompatTextView nameTv = binding.nameTv;
            Intrinsics.checkNotNullExpressionValue(nameTv, "binding.nameTv");
            this.nameView = nameTv;

            ShapeableImageView avatarIv = binding.avatarIv;
            Intrinsics.checkNotNullExpressionValue(avatarIv, "binding.avatarIv");
            this.avatarView = avatarIv;

            AppCompatTextView timeTv = binding.timeTv;
            Intrinsics.checkNotNullExpressionValue(timeTv, "binding.timeTv");
            this.timeView = timeTv;
        }

        @NonNull
        @Override
        public TextView getTimeView() {
            return timeView;
        }

        @NonNull
        @Override
        public ImageView getAvatarView() {
            return avatarView;
        }

        @NonNull
        @Override
        public TextView getNameView() {
            return nameView;
        }

        @Override
        public void bind(@NonNull Message message) {
            Intrinsics.checkNotNullParameter(message, "message");
            super.bind(message);
            // Hands both the adapter and this holder to MediaUrlCallback, which receives the media
            // URL when it is ready.
            message.getMediaContentTemporaryUrl(new MediaUrlCallback(ChatAdapter.this, this));
        }
    }

    public final class VideoOutViewHolder extends BaseOutgoingViewHolder {

        public static final int viewType = 0;
        public final ItemChatVideoOutBinding binding;
        public final AppCompatTextView timeView;

        public VideoOutViewHolder(@NonNull ItemChatVideoOutBinding binding) {
            super(binding);
            this.binding = binding;

            AppCompatTextView timeTv = binding.timeTv;
            Intrinsics.checkNotNullExpressionValue(timeTv, "binding.timeTv");
            this.timeView = timeTv;
        }

        @NonNull
        @Override
        public TextView getTimeView() {
            return timeView;
        }

        @Override
        public void bind(@NonNull Message message) {
            Intrinsics.checkNotNullParameter(message, "message");
            super.bind(message);
            message.getMediaContentTemporaryUrl(new MediaUrlCallback(ChatAdapter.this, this));
        }
    }

    /**
     * The item for the list's top header: an image resource plus a title given either as a string
     * resource or as a format resource with one String argument.
     */
    public static final class TopHeaderItem {
        public final int imageRes;
        public final Integer titleRes;
        public final Pair<Integer, String> titlePair;

        /**
         * Example: passing mask 4 with a non-null titlePair stores null; any mask without that bit
         * keeps the pair as given. titleRes is stored unchanged either way.
         */
        public TopHeaderItem(
                @DrawableRes int imageRes,
                @Nullable Integer titleRes,
                @Nullable Pair<Integer, String> titlePair,
                int mask
        ) {
            // bit 4 of the default-argument mask leaves titlePair at its default (null)
            Pair<Integer, String> pair = (mask & 4) != 0 ? null : titlePair;
            this.imageRes = imageRes;
            this.titleRes = titleRes;
            this.titlePair = pair;
        }

        @NonNull
        @Override
        public String toString() {
            return "TopHeader(" +
                    "imageRes=" + imageRes +
                    ", titleRes=" + titleRes +
                    ", titlePair=" + titlePair +
                    ')';
        }

        @Override
        public int hashCode() {
            // Hashes the same three fields that equals compares, so equal items hash alike.
            // Example: imageRes 7 with both titles null gives 7, then 217, then 6727.
            int result = imageRes;
            result = 31 * result + (titleRes == null ? 0 : titleRes.hashCode());
            result = result * 31 + (titlePair != null ? titlePair.hashCode() : 0);
            return result;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof TopHeaderItem)) return false;
            TopHeaderItem o = (TopHeaderItem) other;
            if (imageRes != o.imageRes) return false;
            if (!Intrinsics.areEqual(titleRes, o.titleRes)) return false;
            if (!Intrinsics.areEqual(titlePair, o.titlePair)) return false;
            return true;
        }
    }

    /**
     * A day separator in the list; date must not be null, since hashCode dereferences it and bind
     * rejects a null day.
     */
    public static final class DateHeaderItem {

        public final Date date;

        public DateHeaderItem(Date date) {
            this.date = date;
        }

        @NonNull
        @Override
        public String toString() {
            return "DateHeader(date=" + date + ')';
        }

        @Override
        public int hashCode() {
            return date.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof DateHeaderItem)) return false;
            DateHeaderItem item = (DateHeaderItem) other;
            // Date equality compares exact milliseconds, so two headers for the same day at
            // different times of day are not equal.
            return Intrinsics.areEqual(date, item.date);
        }
    }

    /**
     * Receives user actions from the rows: onImageClick gets the bitmap that was loaded into the
     * tapped image, and onFeedbackClick comes from the link in the top header.
     */
    public interface ChatActionListener {
        void onImageClick(Bitmap bitmap);
        void onVideoClick(String file);
        void onFeedbackClick();
    }

    /**
     * Holds no members; its constructor ignores its argument.
     */
    public static final Companion Companion = new Companion(null);
    public static final class Companion {
        public Companion(DefaultConstructorMarker dm) {
        }
    }
}
