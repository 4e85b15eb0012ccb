/*
 * Fills the AcroForm fields of the bundled print.pdf template from a name-to-value map and
 * flattens the result in memory. It then copies one page of that into the file from
 * PrintHelper.getPrintFile and returns it. openWithPrintPlugin hands such a file to the print
 * plugin through an ACTION_VIEW intent. It accepts null, so fillPrintForm's result can be passed
 * straight in.
 */
package com.dalverio.android.safetypass.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.itextpdf.text.Document;
import com.itextpdf.text.pdf.AcroFields;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfCopy;
import com.itextpdf.text.pdf.PdfImportedPage;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;
import com.dalverio.android.safetypass.MyApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

public final class PdfFormFiller {

    /**
     * 填充表单
     *
     * @param formFields 要填充的表单内容
     * @return 已填充的表单，失败时返回 null
     */
    public static File fillPrintForm(Map<String, String> formFields) {
        // getPrintFile gives the same print.pdf each time, so each fill overwrites the last
        // output.
        File printFile = PrintHelper.getPrintFile();
        Document document = null;
        PdfCopy pdfCopy = null;
        PdfReader reader=null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            // The file is opened for writing before the template is read, so a failure below may
            // leave it empty or partial; null is returned then.
            fileOutputStream = new FileOutputStream(printFile);
            reader = new PdfReader(MyApp.app.getAssets().open("print.pdf"));
            byteArrayOutputStream = new ByteArrayOutputStream();
            PdfStamper stamper = new PdfStamper(reader, byteArrayOutputStream);
            AcroFields form = stamper.getAcroFields();
            // The substitution font uses a CJK encoding so Chinese field values can be drawn.
            // NOT_EMBEDDED means the font is only referenced in the PDF, not stored in it.
            form.addSubstitutionFont(BaseFont.createFont("STSongStd-Light", "UniGB-UCS2-H", BaseFont.NOT_EMBEDDED));
            // The loop walks the template's fields, not the map, so map keys with no matching
            // field are ignored and fields missing from the map are given null.
            for (String field : form.getFields().keySet()) {
                form.setField(field, formFields.get(field));
            }
            // Flattening turns the filled fields into plain page content, so the printed copy
            // shows the values and can no longer be edited.
            stamper.setFormFlattening(true);
            stamper.close();
            document = new Document();
            pdfCopy = new PdfCopy(document, fileOutputStream);
            document.open();
            // The stamped bytes are read back, and only the page numbered getNumberOfPages() is
            // imported, which is the last page. For a three-page template, only page 3 reaches the
            // output.
            PdfReader temp = new PdfReader(byteArrayOutputStream.toByteArray());
            PdfImportedPage p = pdfCopy.getImportedPage(temp, reader.getNumberOfPages());
            pdfCopy.addPage(p);
            // Closing the document finishes writing the copied page into fileOutputStream.
            document.close();
            pdfCopy.close();
            reader.close();
            fileOutputStream.close();
            byteArrayOutputStream.close();
        } catch (Exception e) {
            // Any exception in the try block, including a failed asset open or font creation, ends
            // with null. The finally block still runs.
            e.printStackTrace();
            return null;
        } finally {
            if (document != null) {
                document.close();
            }

            if (pdfCopy != null) {
                pdfCopy.close();
            }

            if (reader != null) {
                reader.close();
            }
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }

                if (byteArrayOutputStream != null) {
                    byteArrayOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return printFile;
    }

    /**
     * 使用打印插件打开待打印的文件
     *
     * @param file 待打印的文件，为 null（填充失败）时不打开
     */
    public static void openWithPrintPlugin(File file) {
        if (file == null) {
            return;
        }
        Context context = MyApp.app;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // setPackage limits the intent to the plugin. If that package is missing, no activity
        // matches and startActivity throws ActivityNotFoundException;
        // PrintHelper.installPrintPlugin installs it.
        intent.setPackage("org.calnolin.printplugin");
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, "com.dalverio.android.safetypass.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setData(uri);
        // The context is the Application, not an Activity, so NEW_TASK is required to start an
        // activity from it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
