/*
 * Places Frg_Course_Single_New straight into android.R.id.content, with no layout of its own. The
 * fragment is built from extra "product_uuid" and an empty second argument.
 */
package garvidor.companyapp.training.Base_Partion.CourseNew.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The course page: hosts Frg_Course_Single_New for the course of extra "product_uuid".
 */
public class Act_Course_Single_New extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped on recreation, where the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, Frg_Course_Single_New.newInstance(getIntent().getStringExtra("product_uuid"), ""))
                    .commit();
        }
    }
}
