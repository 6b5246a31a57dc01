/*
 * Renders every page of the decrypted PDF into a stack of ImageViews when the screen opens. The
 * title bar shows the activity's title and the back icon closes the screen. PDFBox is prepared,
 * the document is opened, each page is drawn as a bitmap scaled to the screen width and appended
 * to the page layout, and any failure ends in a short error message.
 */
package garvidor.companyapp.training.Base_Partion;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.File;

import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

/**
 * Shows the PDF that the file lists decrypted into namePdfFile.pdf of the PDF folder (extra
 * "token_file" is the file's server path), one picture per page.
 */
public class Pdfact extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        ((TextView) findViewById(R.id.tv_title)).setText(getTitle());
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        LinearLayout pages = findViewById(R.id.ll_pages);
        File file = new File(Global.getProviderFindFile().getLocalDirFilePdf() + "/namePdfFile.pdf");
        // PDFBox for Android needs its resource loader prepared with a context before a document
        // is loaded.
        PDFBoxResourceLoader.init(getApplicationContext());
        // try-with-resources closes the document after the last page is drawn or when an exception
        // is thrown.
        try (PDDocument document = PDDocument.load(file)) {
            PDFRenderer renderer = new PDFRenderer(document);
            int width = Global.getSizeScreen(this);
            for (int i = 0; i < document.getNumberOfPages(); i++) {
                ImageView image = new ImageView(this);
                image.setAdjustViewBounds(true);
                // The scale is screen width over page width; with a width of 1080 and a page 540
                // points wide it is 2.0, so the bitmap comes out 1080 pixels wide and the
                // ImageView keeps its aspect ratio.
                image.setImageBitmap(renderer.renderImage(i, width / document.getPage(i).getMediaBox().getWidth()));
                pages.addView(image);
            }
        } catch (Exception e) {
            // Any failure while loading or drawing shows this message; pages already added before
            // it stay on screen.
            Toast.makeText(this, R.string.file_error, Toast.LENGTH_SHORT).show();
        }
    }
}
