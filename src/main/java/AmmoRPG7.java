/**
 * Configures RPG7 ammo: mesh, type and name, count and capacity 50, maximum 500.
 */
public class AmmoRPG7 extends Ammo
{

  AmmoRPG7()
  {
    MeshName = "Data/Meshes/Weapons/mag_RPG7.3da";
    eAmmoType = EAmmoType._AmmoRPG7;
    sName = EAmmoType.GetAmmoName(eAmmoType);
    sTexFileName = null;
    nCount = 50;
    nCapacity = 50;
    nMaxAmmo = 500;
  }

}
