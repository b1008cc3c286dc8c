/*
 * Spawns birthday fireworks at a location. One rocket with a random flickering color is detonated
 * at once. Then amount more are left to fly, each with its own random color and the power from
 * Firework.power.
 */
package evderia.birthdays.PluginUtils;

import java.util.Random;

import evderia.birthdays.Main;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.event.Listener;
import org.bukkit.inventory.meta.FireworkMeta;

public class fwUtils implements Listener {
	/**
	 * With amount 3, four rockets spawn in total; with amount 0 or less, only the detonated one
	 * spawns.
	 */
	void spawnFireworks(Location location, int amount){
		 Firework fw = (Firework) location.getWorld().spawnEntity(location, EntityType.FIREWORK);
	     FireworkMeta fwm = fw.getFireworkMeta();
	     
	     // nextInt(255) yields 0 to 254, so no color channel ever reaches 255.
	     int Blue = new Random().nextInt(255);
	     int Green = new Random().nextInt(255);
	     int Red = new Random().nextInt(255);

	     fwm.setPower(Main.getInst().getConfig().getInt("Firework.power"));
	     fwm.addEffect(FireworkEffect.builder().withColor(Color.fromBGR(Blue, Green, Red)).flicker(true).build());

	     fw.setFireworkMeta(fwm);
	     fw.detonate();

	     for(int i = 0;i<amount; i++){
	         Firework fw2 = (Firework) location.getWorld().spawnEntity(location, EntityType.FIREWORK);
	         FireworkMeta fwmN = fw2.getFireworkMeta();  
	         
		     int NBlue = new Random().nextInt(255);
		     int NGreen = new Random().nextInt(255);
		     int NRed = new Random().nextInt(255);
		     
	         fwmN.setPower(Main.getInst().getConfig().getInt("Firework.power"));
	         fwmN.addEffect(FireworkEffect.builder().withColor(Color.fromBGR(NBlue, NGreen, NRed)).flicker(true).build());

	         fw2.setFireworkMeta(fwmN);
	     }
	}
}
