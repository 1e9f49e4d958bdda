// Stand-in for the game's mob: its AI on or off.
package net.minecraft;

public class class_1308 extends class_1309 {
    public boolean aiDisabled;

    public void method_5977(boolean aiDisabled) {
        this.aiDisabled = aiDisabled;
    }
}
