package webinar.single;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A plain screen: it opens with its title (the manifest label) and nothing else.
 */
public class WebinarSingleActivity extends AppCompatActivity {
}
