/*
 * Shows an image fetched over HTTP: setImageURL downloads and decodes a bitmap on a new background
 * thread, then posts it to a Handler that sets it on the view. A shared counter, lastRequest,
 * numbers each URL request and each direct drawable change, and the handler applies a bitmap only
 * if its number is still the latest. Failures post code 2 or 3 instead, and each shows a toast.
 */
package com.dalverio.android.safetypass.kw.layout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Each setImageURL call starts its own thread. With overlapping calls only the last call's
 * response sets the image.
 */
@SuppressLint("AppCompatCustomView")
public class MyImageView extends ImageView {
    public MyImageView(Context context) {
        super(context);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Bumped by setImageURL and setImageDrawable and read by the handler. For example, two
     * setImageURL calls take numbers 1 and 2, so when the first answer arrives with 1 while this
     * holds 2, it is dropped.
     */
    private int lastRequest;

    /**
     * A drawable set directly, such as none for a row without a photo, also drops the answers
     * still on their way.
     */
    @Override
    public void setImageDrawable(Drawable drawable) {
        lastRequest++;
        super.setImageDrawable(drawable);
    }

    /**
     * 根据url设置ImageView的Bitmap
     * @param url 路径/Url
     */
    public void setImageURL(final String url){
        // Pre-incrementing makes this call's number equal lastRequest at once, so it matches in
        // the handler until a later call or drawable bumps the counter.
        final int request = ++lastRequest;
        new Thread() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    //根据URL获取HttpURLConnection实例
                    URL url1 = new URL(url);
                    connection = (HttpURLConnection) url1.openConnection();
                    connection.setRequestMethod("GET");  //设置为GET请求
                    connection.setConnectTimeout(10000);	//设置连接超时
                    // Any other status, such as 404 or 500, posts code 3, while a malformed URL or
                    // a failed connection throws IOException and posts code 2.
                    if (connection.getResponseCode() == 200) {  //判断响应码
                        InputStream inputStream = connection.getInputStream(); //获取服务器返回的响应数据
                        // 使用BitmapFactory的decodeStream解析输入流，获取Bitmap实例
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                        Message message = Message.obtain(); //通过消息机制，事先定义一个消息对象，传输到Handler的消息队列中
                        message.obj = bitmap;
                        message.what = 1;
                        message.arg1 = request;
                        handler.sendMessage(message);
                        inputStream.close();
                    }else{
                        handler.sendEmptyMessage(3);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(2);
                } finally {
                    // connection stays null when URL parsing or openConnection throws, so only an
                    // opened connection is disconnected.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }.start();
    }



    /**
     * The no-argument Handler binds to the looper of the thread that builds the view, so
     * handleMessage runs there, and setImageURL and setImageDrawable must run on that thread for
     * the lastRequest check to hold.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1: //图片获取成功
                    Bitmap bitmap = (Bitmap) msg.obj;
                    // An answer to an earlier call, after the view was given another URL or
                    // drawable, is dropped.
                    if (msg.arg1 == lastRequest)
                        MyImageView.this.setImageBitmap(bitmap);  // 在这里进行对ImageView设置Bitmap
                    break;
                // Codes 2 and 3 carry no request number, so the failure of a superseded call still
                // shows its toast.
                case 2:
                    Toast.makeText(getContext(), "网络连接失败", Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    Toast.makeText(getContext(), "服务器发生错误", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };



}
