package com.jalnetor.main;

import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;

/**
 * Stand-in for the game's texture loader and its picture reader: it reads every image file as it
 * is (plain PNG/JPEG), like libGDX's own TextureLoader, and undoes no masking.
 */
public class TextureFhLoader extends TextureLoader {
	public TextureFhLoader(FileHandleResolver resolver) {
		super(resolver);
	}

	public static Pixmap decipherPixmap(FileHandle file) {
		return new Pixmap(file);
	}
}
