package com.badlogic.gdx.graphics.g2d;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.imageio.ImageIO;

import com.badlogic.gdx.utils.Disposable;

/**
 * Test-only pure-Java replacement of libGDX 0.9.9's native pixmap class (same fully qualified
 * name). The jar's class decodes images in a native library and its static initializer already
 * calls native code; this one decodes PNG/JPEG with javax.imageio into an RGBA8888 direct buffer,
 * so the tests load no native library and run on Arm and x86 alike. It lives in the test sources
 * only (the desktop game keeps the real class) and shadows the jar's class because the test
 * classes come first on the test classpath. It holds only the members that Pixmap calls on the
 * path of loading a texture from a file (TextureAtlas, BitmapFont, Texture, FileTextureData).
 */
public class Gdx2DPixmap implements Disposable {
	public static final int GDX2D_FORMAT_RGBA8888 = 4;

	final int width;
	final int height;
	final ByteBuffer pixelPtr;

	/** Decodes an encoded image; the requested format is ignored, the result is always RGBA8888. */
	public Gdx2DPixmap(byte[] encodedData, int offset, int len, int requestedFormat) throws IOException {
		BufferedImage image = ImageIO.read(new ByteArrayInputStream(encodedData, offset, len));
		if (image == null)
			throw new IOException("couldn't load pixmap: unknown image format");
		width = image.getWidth();
		height = image.getHeight();
		pixelPtr = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder());
		int[] row = new int[width];
		for (int y = 0; y < height; y++) {
			image.getRGB(0, y, width, 1, row, 0, width);
			for (int argb : row)
				pixelPtr.put((byte)(argb >> 16)).put((byte)(argb >> 8)).put((byte)argb).put((byte)(argb >>> 24));
		}
		pixelPtr.flip();
	}

	public void dispose() {
	}

	public ByteBuffer getPixels() {
		return pixelPtr;
	}

	public int getHeight() {
		return height;
	}

	public int getWidth() {
		return width;
	}

	public int getFormat() {
		return GDX2D_FORMAT_RGBA8888;
	}

	/** GL_RGBA */
	public int getGLInternalFormat() {
		return 0x1908;
	}

	/** GL_RGBA */
	public int getGLFormat() {
		return 0x1908;
	}

	/** GL_UNSIGNED_BYTE */
	public int getGLType() {
		return 0x1401;
	}
}
