/**
 * Configures MP5sd6 ammo: mesh, type and name, count and capacity 50, maximum 500.
 */
public class AmmoMP5sd6 extends Ammo
{

  AmmoMP5sd6()
  {
    MeshName = "Data/Meshes/Weapons/mag_mp5.3da";
    eAmmoType = EAmmoType._AmmoMP5sd6;
    sName = EAmmoType.GetAmmoName(eAmmoType);
    sTexFileName = null;
    nCount = 50;
    nCapacity = 50;
    nMaxAmmo = 500;
  }
}
