/*
 * Client screen for the password registration panel: it draws a 200×120 textured panel with two
 * edit boxes and a register button. Typing in a box fires its responder, which forwards the text
 * under the name "pass1reg" or "pass2reg". Values coming back arrive through updateMenuState. The
 * register button sends a MeldaTixButtonMessage with id 0 and the menu's position to the server
 * and also runs the same action locally. init must run before render, keyPressed or resize, since
 * they use the edit boxes it creates.
 */
package meldatix.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import meldatix.init.MeldatixModScreens;
import meldatix.network.MeldaTixButtonMessage;
import meldatix.world.inventory.MeldaTixMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

import org.lwjgl.glfw.GLFW;

public class MeldaTixScreen extends AbstractContainerScreen<MeldaTixMenu> implements MeldatixModScreens.ScreenAccessor {
    private final Level world;
    private final int x, y, z;
    private final Player entity;
    /**
     * True only while updateMenuState is writing into an edit box; the responders check it so a
     * value received from the menu is not sent back as a new change.
     */
    private boolean menuStateUpdateActive = false;

    EditBox pass1reg;
    EditBox pass2reg;
    Button button_register;

    public MeldaTixScreen(MeldaTixMenu container, Inventory inventory, Component text) {
        super(container, inventory, text);
        this.world = container.world;
        this.x = container.x;
        this.y = container.y;
        this.z = container.z;
        this.entity = container.entity;
        this.imageWidth = 200;
        this.imageHeight = 120;
    }

    @Override
    public void updateMenuState(int elementType, String name, Object elementState) {
        menuStateUpdateActive = true;
        // Only element type 0 with a String state is handled; other types or unknown names leave
        // both boxes unchanged.
        if (elementType == 0 && elementState instanceof String stringState) {
            if (name.equals("pass1reg"))
                this.pass1reg.setValue(stringState);
            else if (name.equals("pass2reg"))
                this.pass2reg.setValue(stringState);
        }
        menuStateUpdateActive = false;
    }

    private static final ResourceLocation texture = ResourceLocation.parse("meldatix:textures/screens/login_shield.png");

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        // super.render draws the background, labels and the register button; the edit boxes were
        // added with addWidget, which registers them for input only, so they are drawn here, and
        // the tooltip goes last so it stays on top.
        super.render(guiGraphics, mouseX, mouseY, partialTicks);
        this.pass1reg.render(guiGraphics, mouseX, mouseY, partialTicks);
        this.pass2reg.render(guiGraphics, mouseX, mouseY, partialTicks);
        this.renderTooltip(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
        RenderSystem.setShaderColor(1, 1, 1, 1);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // The panel texture is drawn at its full 200×120 size, and the two 16×16 icons sit left of
        // the edit boxes, one pixel below each box's top (39 vs 38, 72 vs 71).
        guiGraphics.blit(RenderType::guiTextured, texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
        guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("meldatix:textures/screens/icon.png"), this.leftPos + 26, this.topPos + 39, 0, 0, 16, 16, 16, 16);
        guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("meldatix:textures/screens/icon.png"), this.leftPos + 26, this.topPos + 72, 0, 0, 16, 16, 16, 16);

        // Blending was enabled for the textures' transparency and is switched off again so it does
        // not carry into later drawing.
        RenderSystem.disableBlend();
    }

    @Override
    public boolean keyPressed(int key, int scanCode, int modifiers) {
        if (key == GLFW.GLFW_KEY_ESCAPE) {
            this.minecraft.player.closeContainer();
            return true;
        }
        // A focused box gets every other key and its result is returned even when false, so keys
        // such as the inventory key never reach super.keyPressed and cannot close the screen while
        // typing.
        if (pass1reg.isFocused())
            return pass1reg.keyPressed(key, scanCode, modifiers);
        if (pass2reg.isFocused())
            return pass2reg.keyPressed(key, scanCode, modifiers);
        return super.keyPressed(key, scanCode, modifiers);
    }

    @Override
    public void resize(Minecraft minecraft, int width, int height) {
        // super.resize re-runs init, which builds new, empty edit boxes, so the typed text is
        // saved first and put back afterwards; setValue fires the responders, so the restored text
        // is forwarded to the menu again.
        String pass1regValue = pass1reg.getValue();
        String pass2regValue = pass2reg.getValue();
        super.resize(minecraft, width, height);
        pass1reg.setValue(pass1regValue);
        pass2reg.setValue(pass2regValue);
    }

    @Override
    protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        guiGraphics.drawString(this.font, Component.translatable("gui.meldatix.login_shield.label_secure_your_account_with_a_passw"), 4, 7, -12829636, false);
        guiGraphics.drawString(this.font, Component.translatable("gui.meldatix.login_shield.label_enter_password"), 66, 26, -12829636, false);
        guiGraphics.drawString(this.font, Component.translatable("gui.meldatix.login_shield.label_confirm_password"), 61, 59, -12829636, false);
    }

    @Override
    public void init() {
        super.init();
        this.pass1reg = new EditBox(this.font, this.leftPos + 45, this.topPos + 38, 118, 18, Component.translatable("gui.meldatix.login_shield.pass1reg"));
        this.pass1reg.setMaxLength(8192);
        // Forwards each change as element type 0 under "pass1reg", the same type and name
        // updateMenuState accepts.
        this.pass1reg.setResponder(content -> {
            if (!menuStateUpdateActive) {
                menu.sendMenuStateUpdate(entity, 0, "pass1reg", content, false);
            }
        });
        this.pass1reg.setHint(Component.translatable("gui.meldatix.login_shield.pass1reg"));
        this.addWidget(this.pass1reg);
        this.pass2reg = new EditBox(this.font, this.leftPos + 45, this.topPos + 71, 118, 18, Component.translatable("gui.meldatix.login_shield.pass2reg"));
        this.pass2reg.setMaxLength(8192);
        this.pass2reg.setResponder(content -> {
            if (!menuStateUpdateActive) {
                menu.sendMenuStateUpdate(entity, 0, "pass2reg", content, false);
            }
        });
        this.pass2reg.setHint(Component.translatable("gui.meldatix.login_shield.pass2reg"));
        this.addWidget(this.pass2reg);
        button_register = Button.builder(Component.translatable("gui.meldatix.login_shield.button_register"), e -> {
            // The button id 0 and the menu's x, y, z go both to the server and to the local
            // handleButtonAction call.
            PacketDistributor.sendToServer(new MeldaTixButtonMessage(0, x, y, z));
            MeldaTixButtonMessage.handleButtonAction(entity, 0, x, y, z);
        }).bounds(this.leftPos + 71, this.topPos + 93, 67, 20).build();
        this.addRenderableWidget(button_register);
    }
}
