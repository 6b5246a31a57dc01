/*
 * Takes an incoming link URI, works out a link type and value from it, and passes both to Splash
 * as the extras type_link and value_link in a fresh task, then finishes. If parsing throws, the
 * raw URI is opened with ACTION_VIEW instead and Splash is not started.
 */
package garvidor.companyapp.training.Base_Partion;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import garvidor.companyapp.training.Base_Partion.Main.Activity.LinkIntentProvider;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.R;

public class Act_Callback_Link extends AppCompatActivity {

    private Context contInst;
    public String linkValue,linkType;

    private void initiInnerLike() {
        Uri data = this.getIntent().getData();
        try {
            // The checks run in order and match substrings anywhere in the URI. store/list sets
            // only the type and leaves linkValue null, while store/single and training/detail take
            // the last path segment.
            if (data.toString().contains("web-app")){

                if (data.toString().contains("store/list")) {
                    linkType = LinkIntentProvider.SHOP_LIST_PARAM;

                } else if (data.toString().contains("store/single")) {
                    linkType = LinkIntentProvider.SHOP_SINGLE_PARAM;
                    linkValue = getValueLink(data.toString());
                } else if (data.toString().contains("training/detail")) {
                    linkType = LinkIntentProvider.TRAIN_SINGLE_PARAM;
                    linkValue = getValueLink(data.toString());
                } else {
                    linkType = LinkIntentProvider.LINK_SITE_PARAM;
                    linkValue =data.toString();
                }


            }else {
                // first query parameter carries the link type, the second its value
                String[] values = data.toString().split("\\?");
                // A URI without ? makes values[1] throw, which falls to the catch below. For a
                // query type=a&value=5, linkType becomes a and linkValue becomes 5.
                String[] params = values[1].split("&");
                for (int i = 0; i < params.length; i++) {
                    String[] pair = params[i].split("=");
                    if (pair.length > 1) {
                        if (i == 0) {
                            linkType = pair[1];
                        } else if (i == 1) {
                            linkValue = pair[1];
                        }
                    }
                }
            }

        } catch (Exception e) {
            linkValue=data.toString();
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(linkValue)));
            Act_Callback_Link.this.finish();
            e.printStackTrace();
            return;
        }

        // NEW_TASK together with CLEAR_TASK removes the activities already in the target task, so
        // Splash starts on an empty back stack.
        Intent intent = new Intent(contInst, Splash.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        intent.putExtra("type_link", linkType);
        intent.putExtra("value_link", linkValue);
        startActivity(intent);
        Act_Callback_Link.this.finish();
    }

    private String getValueLink(String data) {
        // For a path ending training/detail/42 this returns 42. Split drops trailing empty
        // strings, so a final / yields the segment before it, and any query text after the last /
        // stays in the result.
        String[]split=data.split("/");

        return split[split.length-1];
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_getpush);
        ButterKnife.bind(Act_Callback_Link.this);
        // contInst must be set before initiInnerLike runs, because that method builds the Splash
        // intent from it.
        contInst = Act_Callback_Link.this;
        initiInnerLike();
    }



}
