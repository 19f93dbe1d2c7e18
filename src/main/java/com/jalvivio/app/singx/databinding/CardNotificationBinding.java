/*
 * Wraps the card_notification layout: a CardView root with a tick ImageView and three TextViews
 * for a title and two messages. The inflate overloads produce the tree and give its root to bind.
 * bind resolves ivTick, tvMessage, tvTitle and tvsecondMessage in that order. The first absent id
 * ends the labeled block and is named in the thrown NullPointerException, so a returned binding
 * always has all four views.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;

public final class CardNotificationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvsecondMessage;

  private CardNotificationBinding(@NonNull CardView rootView, @NonNull ImageView ivTick,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle, @NonNull TextView tvsecondMessage) {
    this.rootView = rootView;
    this.ivTick = ivTick;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.tvsecondMessage = tvsecondMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets layout params for the root. The branch below attaches it and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.card_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivTick;
      ImageView ivTick = rootView.findViewById(id);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvsecondMessage;
      TextView tvsecondMessage = rootView.findViewById(id);
      if (tvsecondMessage == null) {
        break missingId;
      }

      // All four lookups have succeeded here. The root is cast to CardView, so any other root type
      // throws ClassCastException.
      return new CardNotificationBinding((CardView) rootView, ivTick, tvMessage, tvTitle,
          tvsecondMessage);
    }
    // For example, with tvMessage missing, id is R.id.tvMessage and getResourceName yields its
    // full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
