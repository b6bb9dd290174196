/*
 * Registers a JEI plugin that attaches one translated information entry,
 * jei.travel_passages.map_bed_travel_info, to the two item stacks Items.f_42676_ and
 * Items.f_42573_.
 */
package com.midatix.forge;

import com.midatix.TravelPassagesMod;

import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

@JeiPlugin
public class TravelPassagesJeiPlugin implements IModPlugin {

    @Override
    public ResourceLocation getPluginUid() {
        // The plugin id sits in the travel_passages namespace through TravelPassagesMod.res.
        return TravelPassagesMod.res("information");
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        registration.addIngredientInfo(
                List.of(new ItemStack(Items.f_42676_), new ItemStack(Items.f_42573_)),
                VanillaTypes.ITEM_STACK,
                Component.m_237115_("jei.travel_passages.map_bed_travel_info"));
    }
}
