package com.jalnetor.main;

import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.TextureAtlasLoader;

/**
 * Stand-in for the game's atlas loader: libGDX's own TextureAtlasLoader, so an atlas's page images
 * are read as they are through the Texture loader set beside it.
 */
public class TextureAtlasFhLoader extends TextureAtlasLoader {
	public TextureAtlasFhLoader(FileHandleResolver resolver) {
		super(resolver);
	}
}
