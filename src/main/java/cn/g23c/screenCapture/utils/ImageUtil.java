/*
 * Converts frames between YUV layouts. getBytesFromImageAsType copies the three planes of a
 * YUV_420_888 Image into one packed array, dropping row padding and pixel stride. Y comes first,
 * then the chroma as planar U and V, or as interleaved UV or VU pairs, depending on colorFormat.
 * decodeYUV420SP turns an interleaved buffer whose chroma pairs start with V into opaque ARGB_8888
 * pixels using integer math.
 */
package cn.g23c.screenCapture.utils;

import android.graphics.ImageFormat;
import android.media.Image;
import android.util.Log;

import java.nio.ByteBuffer;

public class ImageUtil {
    private static final String TAG = "ImageUtil";
    /**
     * Accepted colorFormat values; the switch has no other case, so any other value leaves the
     * chroma part of the result all zero.
     */
    public static final int YUV420P = 0;
    public static final int YUV420SP = 1;
    public static final int NV21 = 2;

    /**
     * 从Android Image对象中获取YUV，并转换到指定类型的YUV格式
     */
    public static byte[] getBytesFromImageAsType(Image image,int colorFormat){
        // If any step throws, the image is closed and null is returned; on success the image stays
        // open for the caller.
        try {
            //获取源数据，如果是YUV格式的数据planes.length = 3
            //plane[i]里面的实际数据可能存在byte[].length <= capacity (缓冲区总大小)
            final Image.Plane[] planes = image.getPlanes();

            //数据有效宽度，一般的，图片width <= rowStride， 这也是导致byte[].length <= capacity的原因
            // 所以丢弃这些为null的数据
            final int w = image.getWidth();
            final int h = image.getHeight();

            //此处用来装填最终的YUV数据
            byte[] yuvBytes=new byte[w*h*ImageFormat.getBitsPerPixel(ImageFormat.YUV_420_888)/8];
            //目标数组的装填下标
            int dstIndex=0;
            //临时存储uv数据
            byte[] uBytes=new byte[w*h/4];
            // For a 640x480 frame the result holds 640*480*12/8 = 460800 bytes: 307200 of Y, then
            // 76800 each of U and V.
            byte[] vBytes=new byte[w*h/4];
            int uIndex=0;
            int vIndex=0;

            int pixelsStride,rowStride;
            for (int i = 0; i < planes.length; i++) {
                pixelsStride = planes[i].getPixelStride();
                rowStride = planes[i].getRowStride();

                ByteBuffer buffer = planes[i].getBuffer();

                //如果pixelsStride==2，一般的Y的buffer长度=640*480，UV的长度=640*480/2-1
                //源数据的索引，y的数据是byte中连续的，u的数据是v向左移以为生成的，两者都是偶数位为有效数据
                byte[] bytes = new byte[buffer.capacity()];
                // The whole buffer is copied, padding included, so the stride arithmetic below can
                // index it as a plain array.
                buffer.get(bytes);

                int srcIndex=0;
                if(i==0){
                    //直接取出来所有Y的有效区域，也可以存储成一个临时的bytes，到下一步再copy
                    for (int j = 0; j < h; j++) {
                        System.arraycopy(bytes, srcIndex, yuvBytes, dstIndex, w);
                        // Advancing by rowStride instead of w skips the padding at the end of each
                        // source row.
                        srcIndex+=rowStride;
                        dstIndex+=w;
                    }

                }else if(i==1){
                    //根据pixelsStride取相应的数据
                    for (int j = 0; j < h/2; j++) {
                        for (int k = 0; k < w/2 ; k++) {
                            uBytes[uIndex++]=bytes[srcIndex];
                            srcIndex+=pixelsStride;
                        }
                        // After w/2 samples, srcIndex has moved w bytes at stride 2 or w/2 at
                        // stride 1, so adding the rest of rowStride lands on the next chroma row.
                        // With rowStride 640, w 640 and stride 2, it adds 0.
                        if(pixelsStride==2){
                            srcIndex+=rowStride-w;
                        }else if(pixelsStride==1){
                            srcIndex+=rowStride-w/2;
                        }
                    }

                }else if(i==2){
                    //根据pixelsStride取相应的数据
                    for (int j = 0; j < h/2; j++) {
                        for (int k = 0; k < w/2 ; k++) {
                            vBytes[vIndex++]=bytes[srcIndex];
                            srcIndex+=pixelsStride;
                        }
                        if(pixelsStride==2){
                            srcIndex+=rowStride-w;
                        }else if(pixelsStride==1){
                            srcIndex+=rowStride-w/2;
                        }
                    }
                }
            }

            // dstIndex now equals w*h, just past the Y data, so the chroma is written from there.
            switch (colorFormat) {
                //nv12
                case YUV420SP:
                    for (int i = 0; i < vBytes.length; i++) {
                        yuvBytes[dstIndex++] = uBytes[i];
                        yuvBytes[dstIndex++] = vBytes[i];
                    }
                    break;
                //nv21
                case NV21:
                    for (int i = 0; i < vBytes.length; i++) {
                        yuvBytes[dstIndex++] = vBytes[i];
                        yuvBytes[dstIndex++] = uBytes[i];
                    }
                    break;
                case YUV420P:
                    System.arraycopy(uBytes, 0, yuvBytes, dstIndex, uBytes.length);
                    System.arraycopy(vBytes, 0, yuvBytes, dstIndex + uBytes.length, vBytes.length);
                    break;
            }
            return yuvBytes;
        } catch (final Exception e) {
            if (image != null) {
                image.close();
            }
            Log.i(TAG,e.toString());
        }
        return null;
    }

    /**
     * Expects width*height Y bytes followed by interleaved chroma with V first in each pair, and
     * returns one ARGB int per pixel.
     */
    public static int[] decodeYUV420SP(byte[] yuv420sp, int width, int height) {
        final int frameSize = width * height;
        //存放解码完成的rgb数据，最标准的argb8888，每个像素4字节，1字节透明通道+3字节rgb三原色
        int[] rgb=new int[frameSize];
        //420sp先存所有像素点的y，再存其对应的uv
        for (int j = 0; j < height; j++) {
            //framesize拿到uv的数组起始点，前面是width * height个y值，后面是w*h/2个uv值，  j >>1得到当前行的uv起始点
            int uvp = frameSize + (j >> 1) * width;
            // Rows j and j+1 share one chroma row, because j >> 1 maps both to the same offset; in
            // a 4x2 frame, rows 0 and 1 both start reading at index 8.
            int u=0, v=0;

            //逐行依次存入像素对应的u,v值
            for (int i = 0; i < width; i++) {
                int y = (yuv420sp[j * width + i] & 0xff) - 16;
                if (y < 0) y = 0;
                // Each V,U pair covers two horizontal pixels, so odd columns reuse the values read
                // at the even column before them.
                if ((i & 1) == 0) {
                    //(u值，v值拿到当前像素点对应u，v值)
                    v = (yuv420sp[uvp++] & 0xff) - 128;
                    u = (yuv420sp[uvp++] & 0xff) - 128;
                }

                // A Y byte of 235 with neutral chroma gives 1192 * 219 = 261048 in each channel,
                // which the shifts below turn into 254.
                int y1192 = 1192 * y;
                int r = (y1192 + 1634 * v);
                int g = (y1192 - 833 * v - 400 * u);
                int b = (y1192 + 2066 * u);

                // Clamping to 0..262143 keeps each value within 18 bits, so the shifts cannot
                // spill into a neighbouring channel.
                r = r < 0 ? 0 : ((r > 262143) ? 262143 : r);
                g = g < 0 ? 0 : ((g > 262143) ? 262143 : g);
                b = b < 0 ? 0 : ((b > 262143) ? 262143 : b);

                //r,g,b取值范围为0~262143(18位)，移位后取高8位得到argb8888中0-255的分量
                rgb[j * width + i] = 0xff000000 | ((r << 6) & 0xff0000) | ((g >> 2) & 0xff00) | ((b >> 10) & 0xff);
            }
        }
        return rgb;
    }
}
