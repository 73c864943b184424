/*
 * Builds two deferred registers and adds one codec entry to each, sols_rarity and bolt. register
 * then hooks both registers onto the mod event bus, so the entries are created when those
 * registries load.
 */
package com.gartenex.sols_obscure_rarity_fix;

import com.mojang.serialization.Codec;

import dev.midelix.tooltips.client.registry.TooltipRegistries;
import dev.midelix.tooltips.client.tooltip.filter.ItemFilter;
import dev.midelix.tooltips.client.tooltip.particle.TooltipParticle;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers this mod's own {@link ItemFilter} and {@link TooltipParticle} types with
 * obscure_tooltips' registries under the sols_obscure_rarity namespace. Called from
 * {@link SolsObscureRarityFix} only when running on the client.
 */
final class ClientRegistration {

    /**
     * Entries use this namespace rather than MOD_ID, so config references written as
     * sols_obscure_rarity:sols_rarity or sols_obscure_rarity:bolt resolve to these codecs.
     */
    private static final String ORIGINAL_NAMESPACE = "sols_obscure_rarity";

    private static final DeferredRegister<Codec<? extends ItemFilter>> ITEM_FILTER_TYPES =
            DeferredRegister.create(TooltipRegistries.Key.ITEM_FILTER_TYPE, ORIGINAL_NAMESPACE);

    private static final DeferredRegister<Codec<? extends TooltipParticle>> TOOLTIP_PARTICLE_TYPES =
            DeferredRegister.create(TooltipRegistries.Key.TOOLTIP_PARTICLE_TYPE, ORIGINAL_NAMESPACE);

    static final RegistryObject<? extends Codec<? extends ItemFilter>> SOLS_RARITY_FILTER =
            ITEM_FILTER_TYPES.register("sols_rarity", () -> SolsRarityFilter.CODEC);

    static final RegistryObject<? extends Codec<? extends TooltipParticle>> BOLT_PARTICLE =
            TOOLTIP_PARTICLE_TYPES.register("bolt", () -> BoltParticle.CODEC);

    private ClientRegistration() {}

    /**
     * Must run during mod construction, before the registry events fire, or the RegistryObject
     * fields above are never filled.
     */
    static void register(IEventBus modBus) {
        ITEM_FILTER_TYPES.register(modBus);
        TOOLTIP_PARTICLE_TYPES.register(modBus);
    }
}
