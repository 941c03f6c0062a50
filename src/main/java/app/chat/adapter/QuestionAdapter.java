/*
 * Shows FeedbackQuestion items as cards in a RecyclerView. onCreateViewHolder inflates one card
 * binding per holder, and onBindViewHolder fills it from the item at the position and wires the
 * card's click; QuestionClickListener is how the chosen question leaves the adapter.
 */
package app.chat.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quavolin.shared.databinding.ListItemSimpleCardBinding;

import java.util.List;

import app.model.FeedbackQuestion;
import app.util2.LocaleConfig;

/**
 * The app's missing list of the feedback questions: one card each, in the app's language; a tap
 * hands the question to the listener.
 */
public final class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.QuestionViewHolder> {
    /**
     * Kept by reference, not copied; getItemCount and onBindViewHolder read it on each call.
     */
    public final List<FeedbackQuestion> items;
    public final QuestionClickListener listener;

    public QuestionAdapter(List<FeedbackQuestion> items, QuestionClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public QuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuestionViewHolder(ListItemSimpleCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(QuestionViewHolder holder, int position) {
        FeedbackQuestion question = items.get(position);
        // LocaleConfig.languageCode is read at bind time: only "ar" picks the question field, and
        // any other code, null included, picks questionEn; rows already bound keep their text
        // until they are bound again.
        holder.binding.titleTv.setText("ar".equals(LocaleConfig.languageCode) ? question.question : question.questionEn);
        holder.binding.cardView.setOnClickListener(v -> listener.onQuestionClick(question));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class QuestionViewHolder extends RecyclerView.ViewHolder {
        public final ListItemSimpleCardBinding binding;

        public QuestionViewHolder(ListItemSimpleCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface QuestionClickListener {
        void onQuestionClick(FeedbackQuestion question);
    }
}
