/*
 * Lists security question texts in a RecyclerView, one row per entry of the list given to the
 * constructor. The list is held by reference, so changes the caller makes appear once the caller
 * notifies the adapter.
 */
package com.branolia.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branolia.app.R;
import com.branolia.pojo.NewUi.SecurityQuestionPojo;

import java.util.List;

public class SecurityQuestionAdapter extends RecyclerView.Adapter<SecurityQuestionAdapter.ViewHolder> {

    Context context;
    List<SecurityQuestionPojo.Questions> questions;

    public SecurityQuestionAdapter(Context context, List<SecurityQuestionPojo.Questions> questions) {
        this.context = context;
        this.questions = questions;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated with the adapter's context. attachToRoot is false because RecyclerView
        // adds the view itself and uses parent only for layout params.
        View v = LayoutInflater.from(context).inflate(R.layout.row_security_questions, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only the question text is bound. llMain is bound to its view, but no listener or state
        // is set on it here.
        holder.tvQuestion.setText(questions.get(position).getQuestion());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvQuestion)
        TextView tvQuestion;
        @BindView(R.id.llMain)
        LinearLayout llMain;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
