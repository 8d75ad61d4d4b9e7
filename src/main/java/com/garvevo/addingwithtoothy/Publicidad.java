/*
 * Places a tappable promotion image near the top-left of the stage, chosen by the default locale.
 * Clicking it plays a touch sound and opens a store page.
 */
package com.garvevo.addingwithtoothy;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.Locale;

public class Publicidad{
Image publi1;
Sound botones_menu= Assets.carga.get("touch.mp3",Sound.class);
String idioma;

public Publicidad(final Stage stage){
idioma = Locale.getDefault().toString();
// This is an exact match, so any locale other than es_ES, including other Spanish ones, gets the
// English image.
if(idioma.equals("es_ES")){
publi1= new Image(Assets.carga.get("publi_max_es.png", Texture.class));
}else{
publi1= new Image(Assets.carga.get("publi_max_eng.png", Texture.class));
}
publi1.setSize(85, 135);
publi1.setPosition(5, 570);
publi1.addListener(new ClickListener() {     
@Override
public void clicked(InputEvent event, float x, float y) {
// The sound and link run as a stage action, so they happen on the stage's next act rather than
// inside the click callback.
stage.addAction(Actions.sequence(Actions.run(new Runnable() {
@Override
public void run() {
Assets.playSound(botones_menu);
Gdx.net.openURI("market://details?id=com.example.multiplygame.android");
}
})));
}
});
stage.addActor(publi1);
      
}
}
