/*
 * Applies a 3x3 convolution. The static apply reads a filter's kernel, divisor and offset, slides
 * a 3x3 window over the source, and writes each clamped weighted sum to the window's centre in a
 * new bitmap.
 */
package com.lanvalor.photosketcheffect;

import android.graphics.Bitmap;
import android.graphics.Color;

public class ConvolutionFilter {


    public double[][] kernel;
    public double divisor=1;
    public double offset=1;


    public ConvolutionFilter(int k)
    {
        kernel=new double[k][k];
    }


    public static Bitmap apply(Bitmap source, ConvolutionFilter filter)
    {
        // The window is fixed at 3 whatever size the constructor was given, so a kernel smaller
        // than 3x3 cannot be used here.
        int c=3;
        int width=source.getWidth();
        int height=source.getHeight();

        Bitmap result=Bitmap.createBitmap(width,height,source.getConfig());

        int[][] pixel=new int[c][c];
        int A,R,G,B;

        // The window's top-left runs from 0 to width-3, so only interior pixels are written; the
        // one-pixel border of result keeps whatever createBitmap filled it with.
        for(int y=0;y<height-(c-1);y++)
        {
            for(int x=0;x<width-(c-1);x++)
            {
                for(int i=0;i<c;i++)
                {
                    for(int j=0;j<c;j++)
                    {
                        // pixel[i][j] takes i from x and j from y, so kernel[k][p] below weights
                        // column k and row p.
                        pixel[i][j]=source.getPixel(x+i,y+j);
                    }
                }

                A=Color.alpha(pixel[1][1]);


                {

                    int sumR=0;
                    int sumG=0;
                    int sumB=0;

                    for(int k=0;k<c;k++)
                    {
                        for(int p=0;p<c;p++)
                        {
                            sumR+=Color.red(pixel[k][p])*filter.kernel[k][p];
                            sumG+=Color.green(pixel[k][p])*filter.kernel[k][p];
                            sumB+=Color.blue(pixel[k][p])*filter.kernel[k][p];
                        }
                    }

                    // Example: a red sum of 300 with divisor 1 and offset 1 gives 301, which the
                    // clamp below cuts to 255.
                    R=(int)(sumR/filter.divisor+filter.offset);
                    G=(int)(sumG/filter.divisor+filter.offset);
                    B=(int)(sumB/filter.divisor+filter.offset);


                    if(R<0) R=0;
                    else if(R>255) R=255;

                    if(G<0) G=0;
                    else if(G>255) G=255;

                    if(B<0) B=0;
                    else if(B>255) B=255;
                }



                result.setPixel(x+1,y+1,Color.argb(A,R,G,B));
            }
        }


        return result;
    }

    public void setKernel(double[][] kernel)
    {
        for(int i=0;i<3;i++)
        {
            for(int j=0;j<3;j++)
            {
                this.kernel[i][j]=kernel[i][j];
            }
        }
    }


}
