/**
 * Configures M16 ammo: count and capacity 30, maximum 500; OnCreate only calls the Ammo version.
 */
public class AmmoM16 extends Ammo
{

  AmmoM16()
  {
    MeshName = "Data/Meshes/Weapons/mag_m16.3da";
    eAmmoType = EAmmoType._AmmoM16;
    sName = EAmmoType.GetAmmoName(eAmmoType);
    sTexFileName = null;
    nCount = 30;
    nCapacity = 30;
    nMaxAmmo = 500;
  }

  public void OnCreate()
  {
    super.OnCreate();
  }
}
