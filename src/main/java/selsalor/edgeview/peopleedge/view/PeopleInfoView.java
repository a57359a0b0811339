/*
 * Shows one contact's name, number and picture in a panel that slides in and out, and turns taps
 * on its buttons into launches of the dialer, the SMS composer or third-party apps for that
 * number. init inflates the layout, binds the views, reads the side setting into rightEnabled,
 * registers actionReceiver and leaves the panel gone. showContact then fills the panel and
 * animates it in, updateContact refreshes it in place, and hide or slideOut animate it away.
 * onClick reads the number back from tv_phone, so no button acts until a contact has been shown.
 */
package selsalor.edgeview.peopleedge.view;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.dynamic.gf4;
import com.google.android.gms.dynamic.l04;
import com.google.android.gms.dynamic.q34;
import com.google.android.gms.dynamic.qh;
import com.google.android.gms.dynamic.rh;
import com.google.android.gms.dynamic.t64;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.tools.vietbm.peopledge.R;

import selsalor.edgeview.peopleedge.activity.PeopleEdgeActivity;

public class PeopleInfoView extends ConstraintLayout implements View.OnClickListener {

    public Context context;

    public TextView tv_call;
    public TextView tv_msg;
    public TextView tv_phone;
    public TextView tv_name;

    public TextView tv_line;
    public TextView tv_viber;
    public TextView tv_skype;
    public TextView tv_whats_app;
    public AppCompatImageView icon_contact;
    public TextView textView;
    /**
     * Set in init. When true the panel slides in with slide_in_left_info and out with
     * slide_out_right; when false it uses slide_in_right_info and slide_out_left.
     */
    public Boolean rightEnabled = true;

    public q34 prefs;
    public DrawableTransitionOptions requestOptions;
    /**
     * Set to rh.b in init. Its a(...) result for the contact's b string is passed, with the first
     * letter, to build the placeholder.
     */
    public rh avatarGenerator;

    public PeopleInfoView(Context context) {
        super(context);
        init(context);
    }

    public PeopleInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }



    /**
     * Fills the views and loads the picture, then animates in only when the panel is gone. If the
     * panel is already visible, the content changes without a new animation. The Glide request is
     * tied to the context passed in, not to the field.
     */
    public void showContact(gf4 contact, Context context) {
        this.tv_phone.setText(contact.c);
        this.tv_name.setText(contact.b);

        // Letter placeholder when the contact has no photo
        qh placeholder = null;
        // A null d gets a one-letter placeholder: for b = "Anna" the text is "A". An empty b
        // throws at charAt(0), so b must be non-empty here.
        if (contact.d == null) {
            char firstChar = contact.b.charAt(0);
            qh.b builder = qh.a();
            builder.h = Color.WHITE;
            builder.k = true;
            placeholder = builder.a("" + firstChar, avatarGenerator.a(contact.b));

        }

        // Center-crops the image and, through requestOptions, cross-fades it in over 50 ms.
        RequestBuilder<Drawable> imageRequest = Glide
                .with(context)
                .load(contact.d)
                .placeholder(placeholder)
                .apply(RequestOptions.centerCropTransform());

        imageRequest.transition(requestOptions);
        imageRequest.into(icon_contact);


        // Only a gone panel gets the slide-in. The animation is reloaded here so it follows
        // rightEnabled and carries its own listener.
        if (getVisibility() == GONE) {
            showAnimation = AnimationUtils.loadAnimation(context, rightEnabled ? R.anim.slide_in_left_info : R.anim.slide_in_right_info);
            showAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // The hardware layer is kept only while the animation runs; onAnimationEnd
                    // drops it, so the view does not keep the off-screen buffer.
                    setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    setLayerType(View.LAYER_TYPE_NONE, null);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // The panel is made visible first and the animation attached after. setAnimation does
            // not start it at once; it starts on the next draw.
            this.setVisibility(VISIBLE);
            this.setAnimation(showAnimation);
        }
    }

    /**
     * Same content update as showContact, but with no visibility change or animation. Glide is
     * tied to the context saved in init.
     */
    public void updateContact(gf4 contact) {
        this.tv_phone.setText(contact.c);
        this.tv_name.setText(contact.b);

        // Letter placeholder when the contact has no photo
        qh placeholder = null;
        // Same null-d rule and non-empty-b requirement as in showContact.
        if (contact.d == null) {
            char firstChar = contact.b.charAt(0);
            qh.b builder = qh.a();
            builder.h = Color.WHITE;
            builder.k = true;
            placeholder = builder.a("" + firstChar, avatarGenerator.a(contact.b));
        }
        RequestBuilder<Drawable> imageRequest = Glide
                .with(context)
                .load(contact.d)
                .placeholder(placeholder)
                .apply(RequestOptions.centerCropTransform());
        imageRequest.transition(requestOptions);
        imageRequest.into(icon_contact);
    }


    public Animation showAnimation;
    public Animation hideAnimation;

    /**
     * Runs from both constructors. context must be stored before registerReceiver, which uses it.
     * The layout must be inflated and bound before the click listeners are set, because the tv_
     * fields stay null until ButterKnife.bind fills them.
     */
    public void init(Context context) {
        this.context = context;
        prefs = t64.d(context);
        // rightEnabled is true only when l04.a returns 1 for this key.
        rightEnabled = l04.a(prefs, "WAITING_RIGHT_ENABLE", 1) == 1;

        avatarGenerator = rh.b;
        registerReceiver();
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates into this view itself, so the returned contentView is this view and the bound
        // views are its children.
        View contentView = inflater.inflate(R.layout.people_info_view, this);
        setBackground(context.getResources().getDrawable(R.drawable.w_shadow));
        // Finds PeopleInfoView_ViewBinding by class name and fills the view fields through it.
        ButterKnife.bind(this, contentView);

        DrawableTransitionOptions imageRequestOptions = new DrawableTransitionOptions();
        imageRequestOptions.crossFade(50);

        requestOptions = imageRequestOptions;
        showAnimation = AnimationUtils.loadAnimation(context, rightEnabled ? R.anim.slide_in_left_info : R.anim.slide_in_right_info);
        hideAnimation = AnimationUtils.loadAnimation(context, R.anim.hide_view);

        tv_call.setOnClickListener(this);
        tv_msg.setOnClickListener(this);
        tv_line.setOnClickListener(this);
        tv_skype.setOnClickListener(this);
        tv_viber.setOnClickListener(this);
        tv_whats_app.setOnClickListener(this);
        // Starts gone so that the first showContact call takes its animated branch.
        this.setVisibility(GONE);
    }

    /**
     * Fades the panel with hide_view when it is visible and does nothing otherwise. Visibility
     * goes to GONE before the animation is attached; the parent keeps drawing a child that still
     * has an animation, so the fade stays on screen until it ends.
     */
    public void hide(Context context) {
        if (getVisibility() == VISIBLE) {
            hideAnimation = AnimationUtils.loadAnimation(context, R.anim.hide_view);
            hideAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    setLayerType(View.LAYER_TYPE_NONE, null);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            setVisibility(GONE);
            setAnimation(hideAnimation);
        }
    }

    /**
     * Slides toward the side opposite the slide-in, which is right when rightEnabled is true. If
     * the panel is not visible, it calls t64.a with ACTION_REMOVE_EDGE_VIEW instead, the same
     * action string that actionReceiver answers by calling hide.
     */
    public void slideOut(Context context) {
        if (getVisibility() == VISIBLE) {
            hideAnimation = AnimationUtils.loadAnimation(context, rightEnabled ? R.anim.slide_out_right : R.anim.slide_out_left);
            hideAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    setLayerType(View.LAYER_TYPE_NONE, null);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            setVisibility(GONE);
            setAnimation(hideAnimation);
        }else {
            t64.a("ACTION_REMOVE_EDGE_VIEW", context);
        }
    }

    /**
     * With CALL_PHONE granted, ACTION_CALL places the call at once; for example "555" becomes
     * tel:555. Without it, PeopleEdgeActivity is opened and no call is made. Any exception, a
     * SecurityException included, is caught and dropped.
     */
    public void call(String number) {
        try {
            int phonePermission = ContextCompat.checkSelfPermission(context, "android.permission.CALL_PHONE");
            if (phonePermission == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + number));
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is not an
                // Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            } else {
                // Without CALL_PHONE permission, open the main activity instead
                try {
                    Intent intent = new Intent(context,PeopleEdgeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (android.content.ActivityNotFoundException ex) {

                }
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Opens an SMS composer for sms:<phone>, such as sms:555. A missing handler or any other
     * failure is swallowed, and the user sees no message.
     */
    public void sendSms(String phone) {
        try {
            Intent intentSms = new Intent(Intent.ACTION_SENDTO);
            intentSms.addCategory(Intent.CATEGORY_DEFAULT);
            intentSms.setType("vnd.android-dir/mms-sms");
            intentSms.setData(Uri.parse("sms:" + phone));
            intentSms.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intentSms);
        } catch (Exception e) {

        }
    }

    /**
     * Names a fixed package and activity class, so only that app can receive the intent. If it is
     * missing, t64.b and t64.c are called with the message and the package name. Only
     * ActivityNotFoundException is caught.
     */
    public void callSkype(String number) {
        try {
            Intent skype = new Intent(Intent.ACTION_DIAL);
            skype.setClassName("com.skype.raider", "com.skype4life.MainActivity");
            skype.setData(Uri.parse("tel:" + number));
            skype.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(skype);

        } catch (ActivityNotFoundException ex) {
            t64.b("You must download Skype first",context);
            t64.c(context,"com.skype.raider");
        }
    }

    public void callViber(String number) {
        try {
            // Uri.encode escapes the number, so "+1 555" becomes tel:%2B1%20555. callSkype, by
            // contrast, appends the number raw.
            Uri uri = Uri.parse("tel:" + Uri.encode(number));
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setClassName("com.viber.voip", "com.viber.voip.WelcomeActivity");
            intent.setData(uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            t64.b("You must download Viber first",context);
            t64.c(context,"com.viber.voip");
        }
    }

    /**
     * Opens a web URL with the number as an unescaped query value, for example phone=555, and
     * whichever app handles that URL receives it. A failure only prints a stack trace.
     */
    public void openWhatsApp(String number) {
        try {
            Intent sendIntent = new Intent("android.intent.action.VIEW");
            sendIntent.setData(Uri.parse("http://api.whatsapp.com/send?phone=" + number));
            sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(sendIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes no number, so the shown contact is not passed on; it only launches the app.
     */
    public void openLine() {
        try {
            PackageManager pm = context.getPackageManager();
            Intent launchIntent = pm.getLaunchIntentForPackage("jp.naver.line.android");
            // No launch intent means Line is not installed
            if (launchIntent == null) {
                // Throwing here sends the no-launch-intent case into the same catch as a failed
                // launch.
                throw new ActivityNotFoundException();
            }
            context.startActivity(launchIntent);
        } catch (ActivityNotFoundException e) {
            t64.b("You must download Line first",context);
            t64.c(context,"jp.naver.line.android");
        }
    }

    /**
     * Registered in init on the view's context. Both hide actions use the stored context rather
     * than the one delivered with the broadcast.
     */
    public BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @SuppressLint("StaticFieldLeak")
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if (action != null) {
                    switch (action) {
                        case "ACTION_HIDE_INFO_VIEW": {
                            hide(PeopleInfoView.this.context);
                        }
                        break;
                        case "ACTION_UNREGISTER_ALL_CUSTOM_VIEW": {
                            // Removes this receiver, so no later broadcast reaches this view.
                            unregisterReceiver();
                        }
                        break;
                        case "ACTION_REMOVE_EDGE_VIEW":{
                            hide(PeopleInfoView.this.context);
                        }
                    }
                }
            }
        }
    };

    public void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_HIDE_INFO_VIEW");
        intentFilter.addAction("ACTION_UNREGISTER_ALL_CUSTOM_VIEW");
        intentFilter.addAction("ACTION_REMOVE_EDGE_VIEW");
        context.registerReceiver(actionReceiver, intentFilter);
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered;
     * catching it makes repeated calls harmless.
     */
    public void unregisterReceiver() {
        try {
            context.unregisterReceiver(actionReceiver);
        } catch (IllegalArgumentException e) {

        }
    }

    @Override
    public void onClick(View v) {
        // Does nothing while tv_phone is blank, for example before any showContact. The check
        // trims the text, but the number passed on is untrimmed, so " 555 " keeps its spaces.
        if (tv_phone != null && !tv_phone.getText().toString().trim().equals("")) {
            final String number = tv_phone.getText().toString();
            // Called before the chosen launch, with the same action string that the receiver
            // answers by hiding this panel.
            t64.a("ACTION_REMOVE_EDGE_VIEW",context);
            switch (v.getId()) {
                // These are the layout ids used in the binding class, so tv_call and tv_msg answer
                // to tv_info_call and tv_info_message.
                case R.id.tv_info_call:
                    call(number);
                    break;
                case R.id.tv_info_message:
                    sendSms(number);
                    break;
                case R.id.tv_line:
                    openLine();
                    break;
                case R.id.tv_skype:
                    callSkype(number);
                    break;
                case R.id.tv_viber:
                    callViber(number);
                    break;
                case R.id.tv_whats_app:
                    openWhatsApp(number);
                    break;
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }


}
