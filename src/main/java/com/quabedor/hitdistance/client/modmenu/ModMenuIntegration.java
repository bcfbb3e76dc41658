/*
 * Hands Mod Menu the settings screen factory, so its config button calls
 * ModMenuConfigScreen.create with the current screen as parent.
 */
package com.quabedor.hitdistance.client.modmenu;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class ModMenuIntegration implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return ModMenuConfigScreen::create;
    }

}
