/*
 * Binds the app_choose_item_verify_question layout, a LinearLayout root with an answer TextView, a
 * question TextView and an RTextView for the number. inflate creates the tree, and bind looks up
 * the three children in order by their ids from com.cyrarel.benben.R. It returns the binding only
 * when all three are found; otherwise it throws with the first missing id's resource name.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RTextView;

/**
 * Instances come only from bind, so all three child fields are non-null for the binding's
 * lifetime.
 */
public final class AppChooseItemVerifyQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acivqAnswer;

  @NonNull
  public final TextView acivqQuestion;

  @NonNull
  public final RTextView acivqTvNum;

  private AppChooseItemVerifyQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView acivqAnswer, @NonNull TextView acivqQuestion,
      @NonNull RTextView acivqTvNum) {
    this.rootView = rootView;
    this.acivqAnswer = acivqAnswer;
    this.acivqQuestion = acivqQuestion;
    this.acivqTvNum = acivqTvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppChooseItemVerifyQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppChooseItemVerifyQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here; with attachToParent true the view is added below,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.app_choose_item_verify_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppChooseItemVerifyQuestionBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it names the missing view, so if only
    // acivq_question is absent the message names that id.
    int id;
    missingId: {
      id = com.cyrarel.benben.R.id.acivq_answer;
      TextView acivqAnswer = rootView.findViewById(com.cyrarel.benben.R.id.acivq_answer);
      if (acivqAnswer == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.acivq_question;
      TextView acivqQuestion = rootView.findViewById(com.cyrarel.benben.R.id.acivq_question);
      if (acivqQuestion == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.acivq_tv_num;
      RTextView acivqTvNum = rootView.findViewById(com.cyrarel.benben.R.id.acivq_tv_num);
      if (acivqTvNum == null) {
        break missingId;
      }

      return new AppChooseItemVerifyQuestionBinding((LinearLayout) rootView, acivqAnswer,
          acivqQuestion, acivqTvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
