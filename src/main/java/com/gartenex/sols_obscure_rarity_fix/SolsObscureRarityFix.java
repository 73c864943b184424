/*
 * Sets up the mod on the client only. A dedicated server does nothing, and if sols_obscure_tooltip
 * is present the mod logs a notice and registers nothing. Otherwise it registers the custom filter
 * and particle types, then reads two other mods' config files and warns when a setting there would
 * clash.
 */
package com.gartenex.sols_obscure_rarity_fix;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.nio.file.Path;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.loading.FMLPaths;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(SolsObscureRarityFix.MOD_ID)
public class SolsObscureRarityFix {

    public static final String MOD_ID = "sols_obscure_rarity_fix";

    private static final String SOLS_OBSCURE_TOOLTIP_MOD_ID = "sols_obscure_tooltip";
    private static final Logger LOGGER = LoggerFactory.getLogger("Sol's Obscure Rarity FIX");

    public SolsObscureRarityFix() {
        // Returning here keeps a dedicated server from loading ClientRegistration and the tooltip
        // classes it references.
        if (FMLEnvironment.dist == Dist.DEDICATED_SERVER) {
            return;
        }

        if (ModList.get().isLoaded(SOLS_OBSCURE_TOOLTIP_MOD_ID)) {
            LOGGER.info("sols_obscure_tooltip is also installed -- Sol's Obscure Rarity FIX is stepping aside to avoid both mods styling the same tooltips.");
            return;
        }

        // Registration happens first, so a failure while reading the configs afterwards cannot
        // stop the filter and particle types from being registered.
        ClientRegistration.register(FMLJavaModLoadingContext.get().getModEventBus());
        logSetupNoticesIfNeeded();
    }

    /**
     * Instead of editing the user's config files, any setting that would conflict with
     * Sol's Obscure Rarity FIX is reported once at startup so the user can change it themselves.
     */
    private void logSetupNoticesIfNeeded() {
        // The key is a dotted path, so borderRenderMode is looked up inside the general table of
        // the TOML file.
        checkConfigFlag("solsitemrarity-common.toml", "general.borderRenderMode", "OFF",
                "Sol's Item Rarity's borderRenderMode is not \"OFF\" - its animated hover-tooltip overlay may visually conflict with Sol's Obscure Rarity's tooltip styles.");
        checkConfigFlag("midelix/obscure_tooltips-client.toml", "labelsEnabled", "false",
                "Obscure Tooltips' labelsEnabled is not false - a vanilla-rarity label line may show alongside Sol's Item Rarity's own rarity text.");
    }

    /** Logs a warning only if {@code relativePath} exists and its {@code key} isn't {@code expectedValue}. */
    private void checkConfigFlag(String relativePath, String key, String expectedValue, String warning) {
        final Path path = FMLPaths.CONFIGDIR.get().resolve(relativePath);
        // A missing file, as when that mod is absent or has not written its config yet, produces
        // no warning.
        if (!path.toFile().exists()) return;

        try (CommentedFileConfig config = CommentedFileConfig.of(path)) {
            config.load();
            final Object current = config.get(key);
            // A missing key warns too. Comparing toString with equalsIgnoreCase lets a TOML
            // boolean false match "false" and lets an enum string match "OFF" in any case.
            if (current == null || !current.toString().equalsIgnoreCase(expectedValue)) {
                LOGGER.warn(warning);
            }
        } catch (Exception e) {
            // Unreadable or malformed files are only logged at debug level, so startup goes on
            // without a warning.
            LOGGER.debug("Could not read {} to check {}: {}", relativePath, key, e.getMessage());
        }
    }
}
